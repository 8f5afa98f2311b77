/*
 * Holds a country's code and name as the server sends them.
 */
package ru.fenranor.lingo.game.game.model;

public class Geo {
    public String country_code;
    public String country_name;
}

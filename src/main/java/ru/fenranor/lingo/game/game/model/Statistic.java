/*
 * Holds the counts of users and games online as the server sends them.
 */
package ru.fenranor.lingo.game.game.model;

public class Statistic {
    public int users_online;
    public int games_online;
}

/*
 * Declares an empty class with no fields or methods.
 */
package ru.fenranor.lingo.game.model;

public class Profile {
}

package ru.fenranor.lingo.game.game.model;

/**
 * Marks a game user object.
 */
public interface NullUser {
}

package ru.fenranor.lingo.game.game.model;

/**
 * A word of the game's content, by its id in the content data set.
 */
public class Word {
    /**
     * Holds the id only; the word itself is not carried here.
     */
    public long _id;
}

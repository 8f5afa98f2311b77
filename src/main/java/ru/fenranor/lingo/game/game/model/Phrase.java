package ru.fenranor.lingo.game.game.model;

/**
 * A phrase of the game's content, by its id in the content data set.
 */
public class Phrase {
    /**
     * Holds the id alone; no phrase text is carried in this object.
     */
    public long _id;
}

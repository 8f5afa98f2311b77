package ru.fenranor.lingo.game.game.model;

/**
 * A slide of the game's content, by its id in the content data set.
 */
public class Slide {
    public long _id;
}

package ru.fenranor.lingo.game.game.model;

/**
 * The game REST envelope: status (0 = failed) and the payload.
 */
public class Result<T> {
    /**
     * Check status before reading data; 0 marks a failed call.
     */
    public int status;
    public T data;
}

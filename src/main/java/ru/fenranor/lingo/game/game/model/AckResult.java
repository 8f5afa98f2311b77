/*
 * Holds the single numeric code read from a server reply.
 */
package ru.fenranor.lingo.game.game.model;

public class AckResult {
    public int code;
}

package ru.fenranor.lingo.game.game.model;

/**
 * The player's own status sent with SET_STATUS: 0 available, 1 away.
 */
public class Status {
    public int status;

    /**
     * Pass 0 for available or 1 for away; other values are not checked.
     */
    public Status(int status) {
        this.status = status;
    }
}

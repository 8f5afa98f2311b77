package ru.fenranor.lingo.game.game.model;

import java.util.List;

/**
 * A played game in the history list: its players and the winner's and loser's tokens.
 */
public class History {
    public List<User> users;
    /**
     * Field names are the JSON keys, so keep the spelling as it is.
     */
    public String winner;
    public String looser;
}

package ru.fenranor.lingo.game.game.response;

/**
 * Tournament state: seconds left in it, and the games played and still allowed.
 */
public class TournamentResponse {
    /**
     * time is in seconds. The progress total is games_played plus games_allowed.
     */
    public int time;
    public int games_allowed;
    public int games_played;
}

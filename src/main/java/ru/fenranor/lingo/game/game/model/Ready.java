package ru.fenranor.lingo.game.game.model;

import ru.fenranor.lingo.model.LearnContent;

/**
 * Asks the server for an opponent: the content type, the playlist (0 = any) and 1 for a tournament game.
 */
public class Ready {
    public LearnContent question;
    public int group_id;
    public int is_tournament;

    /**
     * is_tournament is an int, not a boolean, so callers pass 0 or 1.
     */
    public Ready(LearnContent question, int group_id, int is_tournament) {
        this.question = question;
        this.group_id = group_id;
        this.is_tournament = is_tournament;
    }
}

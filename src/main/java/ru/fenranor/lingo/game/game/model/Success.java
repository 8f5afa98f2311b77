package ru.fenranor.lingo.game.game.model;

/**
 * Base of server messages: a message that carries a success_id asks to be confirmed with a SUCCESS
 * event holding the same id.
 */
public class Success {
    public String success_id;

    public Success() {
    }

    public Success(String success_id) {
        this.success_id = success_id;
    }

    /**
     * A null or empty success_id both mean no confirmation is owed.
     */
    public boolean isNeedReply() {
        return success_id != null && !success_id.isEmpty();
    }
}

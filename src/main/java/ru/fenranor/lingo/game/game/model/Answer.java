package ru.fenranor.lingo.game.game.model;

/**
 * One answered card of a game; answer 1 = answered right, wrongs = wrong tries before it.
 */
public class Answer {
    public String game_token;
    public int language_id;
    public String slide_id;
    public int answer;
    public int wrongs;
    /** the card's scenario number (LessonType.getMode); null is left out of the sent JSON */
    public Integer mode;

    /**
     * slide_id is kept as text, so 42 becomes "42".
     */
    public void setSlide_id(long slideId) {
        this.slide_id = "" + slideId;
    }

    public static class Callback extends Success {
        public Answer game;
    }

    public static class Result {
    }
}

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

    public static class Callback extends Success {
        public Answer game;
    }

    public static class Result {
    }
}

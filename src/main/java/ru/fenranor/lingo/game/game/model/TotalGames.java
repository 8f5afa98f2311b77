/*
 * Holds the single today_games count of the games_count reply.
 */
package ru.fenranor.lingo.game.game.model;

public class TotalGames {
    public int today_games;
}

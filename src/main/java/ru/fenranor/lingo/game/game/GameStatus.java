/*
 * Lists the stages of a game, each paired with an integer code from 0 to 4.
 */
package ru.fenranor.lingo.game.game;

public enum GameStatus {
	OFFLINE(0),
	START_GAME(1),
	READY(2),
	ACTION(3),
	FINISH(4);

	private int status;

	GameStatus(int status) {
		this.status = status;
	}
}

/*
 * Lists the states a player can be in, each paired with an integer code from 0 to 10.
 */
package ru.fenranor.lingo.game.game;

public enum UserStatus {
	OFFLINE(0),
	RECONNECT(1),
	ONLINE(2),
	INVITE(3),
	READY(4),
	WAITING(5),
	GAME(6),
	FINISH(7),
	WINNER(8),
	LOOSE(9),
	LEAVE(10);

	private int status;

	UserStatus(int status) {
		this.status = status;
	}
}

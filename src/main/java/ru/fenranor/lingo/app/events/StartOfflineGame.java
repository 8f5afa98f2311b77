package ru.fenranor.lingo.app.events;

/**
 * Marker event with no payload: asks the lobby to start an offline game.
 */
public class StartOfflineGame {
}

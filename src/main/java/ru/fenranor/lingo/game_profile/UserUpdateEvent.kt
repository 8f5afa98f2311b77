package ru.fenranor.lingo.game_profile

/**
 * Posted when the game user was replaced or changed, so every profile card on screen reloads it.
 */
class UserUpdateEvent

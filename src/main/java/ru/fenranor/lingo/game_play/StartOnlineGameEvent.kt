package ru.fenranor.lingo.game_play

import ru.fenranor.lingo.model.LearnContent

/** Asks the lobby to start an online game of this content, with the given server token. */
class StartOnlineGameEvent(val content: LearnContent, val token: String?)

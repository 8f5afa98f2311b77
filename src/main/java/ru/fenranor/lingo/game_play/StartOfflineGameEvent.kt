package ru.fenranor.lingo.game_play

import ru.fenranor.lingo.model.LearnContent

/** Asks the lobby to start an offline (memorize) game of this content. */
class StartOfflineGameEvent(val content: LearnContent)

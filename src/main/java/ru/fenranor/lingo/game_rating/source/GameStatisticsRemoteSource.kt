package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game.game.model.Rating

import rx.Observable

/**
 * The game rating of a dictionary language from the game REST server; null when the server fails it.
 */
interface GameStatisticsRemoteSource {
    /**
     * Subscribers must handle a null Best as well as a stream error.
     */
    fun getData(gameToken: String, dictionaryId: Int): Observable<Rating.Best?>
}

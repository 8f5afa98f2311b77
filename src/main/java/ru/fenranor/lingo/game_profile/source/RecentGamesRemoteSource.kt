package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.model.TotalGames

import rx.Observable

/**
 * How many games were played today, from the game REST server.
 */
interface RecentGamesRemoteSource {
    /**
     * The Result may be null; callers check it before reading the count.
     */
    fun getGames(): Observable<Result<TotalGames>?>
}

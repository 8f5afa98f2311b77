package ru.fenranor.lingo.game_choose.source

import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.response.TournamentResponse

import rx.Observable

/**
 * The tournament's state for the player in a dictionary language, from the game REST server.
 */
interface TournamentInfoRemoteSource {
    /**
     * dictId is sent as the lang query value and gameToken as token.
     */
    fun getInfo(dictId: Int, gameToken: String): Observable<Result<TournamentResponse>>
}

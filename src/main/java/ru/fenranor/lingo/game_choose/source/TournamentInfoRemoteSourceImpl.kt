/*
 * Dagger module that provides the remote tournament source by forwarding to the shared GAME_REST
 * client.
 */
package ru.fenranor.lingo.game_choose.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.response.TournamentResponse

import rx.Observable

@Module
class TournamentInfoRemoteSourceImpl {

    @Provides
    fun provide(): TournamentInfoRemoteSource = object : TournamentInfoRemoteSource {
        // dictId is passed as the lang query value and gameToken as token.
        override fun getInfo(dictId: Int, gameToken: String): Observable<Result<TournamentResponse>> =
            GAME_REST.getInstance().get_tournament_status(dictId, gameToken)
    }
}

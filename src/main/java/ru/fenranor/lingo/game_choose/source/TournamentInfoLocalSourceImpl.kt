/*
 * Dagger module that provides the tournament cache; cache stores the response in the
 * GameController instance.
 */
package ru.fenranor.lingo.game_choose.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.GameController
import ru.fenranor.lingo.game.game.response.TournamentResponse

import rx.Observable

@Module
class TournamentInfoLocalSourceImpl {

    @Provides
    fun provide(): TournamentInfoLocalSource = object : TournamentInfoLocalSource {
        // fromCallable defers the store until subscription and runs it on the subscribing thread,
        // emitting Unit once.
        override fun cache(tournamentResponse: TournamentResponse): Observable<Unit> =
            Observable.fromCallable { GameController.getInstance().setTournamentRespons(tournamentResponse) }
    }
}

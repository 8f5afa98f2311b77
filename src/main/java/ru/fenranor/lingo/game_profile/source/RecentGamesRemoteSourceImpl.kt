/*
 * Dagger module whose provide returns a source that passes getGames on to the game REST client's
 * games_count request; each provide builds a new object.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.model.TotalGames

import rx.Observable

@Module
class RecentGamesRemoteSourceImpl {

    @Provides
    fun provide(): RecentGamesRemoteSource = object : RecentGamesRemoteSource {
        override fun getGames(): Observable<Result<TotalGames>?> = GAME_REST.getInstance().games_count()
    }
}

/*
 * Fetches the tournament table from the GAME_REST client and converts the response with
 * TournamentRatingSelector.
 */
package ru.fenranor.lingo.game_rating.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Rating

import rx.Observable

@Module
class TournamentStatisticsRemoteSourceImpl {

    @Provides
    fun provide(): TournamentStatisticsRemoteSource = object : TournamentStatisticsRemoteSource {
        // Uses the same fixed 0 and GameStatisticsRemoteSourceImpl.RATING_COUNT (20) as the game
        // rating request, so changing that constant changes both requests.
        override fun getData(gameToken: String, dictionaryId: Int): Observable<Rating.Tournament?> =
            GAME_REST.getInstance()
                .tournament_table(gameToken, dictionaryId, 0, GameStatisticsRemoteSourceImpl.RATING_COUNT)
                .map { TournamentRatingSelector(it) }
    }
}

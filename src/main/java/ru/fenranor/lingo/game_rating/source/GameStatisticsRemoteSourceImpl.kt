package ru.fenranor.lingo.game_rating.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Rating

import rx.Observable

@Module
class GameStatisticsRemoteSourceImpl {

    /**
     * The first RATING_COUNT rows of each period, as the rating screen has always asked for.
     */
    @Provides
    fun provide(): GameStatisticsRemoteSource = object : GameStatisticsRemoteSource {
        // The offset is 0, so only the top RATING_COUNT (20) rows of each period are asked for.
        override fun getData(gameToken: String, dictionaryId: Int): Observable<Rating.Best?> =
            GAME_REST.getInstance().rating(gameToken, dictionaryId, 0, RATING_COUNT).map { BestRatingSelector(it) }
    }

    companion object {
        /**
         * The tournament request reuses this value, so changing it changes the length of both
         * tables.
         */
        const val RATING_COUNT = 20
    }
}

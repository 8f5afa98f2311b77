package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game.game.model.Rating
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

import rx.Observable

/**
 * The game rating last fetched, kept for the screen's life; getData gives the rows of one period tab.
 */
interface GameStatisticsSource {
    /**
     * type is the index of the period tab to list.
     */
    fun getData(type: Int): Observable<RatingWrapperDTO>

    /**
     * getData reads the rating stored by the last call to this.
     */
    fun updateData(data: Rating.Best): Observable<Unit>
}

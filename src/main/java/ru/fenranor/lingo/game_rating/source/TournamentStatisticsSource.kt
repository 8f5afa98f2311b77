package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game.game.model.Rating
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

import rx.Observable

/**
 * The tournament table last fetched; getData gives the rows of one period tab.
 */
interface TournamentStatisticsSource {
    /**
     * type picks the period tab. Tab 0 is the current week.
     */
    fun getData(type: Int): Observable<RatingWrapperDTO>

    /**
     * getData reads the table stored by the last call to this.
     */
    fun updateData(data: Rating.Tournament): Observable<Unit>
}

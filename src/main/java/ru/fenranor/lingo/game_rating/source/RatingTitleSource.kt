package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

import rx.Observable

/**
 * The header row put above the rows of a tab.
 */
interface RatingTitleSource {
    /**
     * Each call emits a single header row, wrapped like the data rows.
     */
    fun getTitle(isTournament: Boolean, type: Int): Observable<RatingWrapperDTO>
}

package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.game_memorize.model.Pair
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

/**
 * The game's slides: one per (card, scenario) pair, in the pairs' order.
 */
interface MemorizeSlidesSource {
    /**
     * Emits a single list, never one slide at a time.
     */
    fun getSlides(playlist: DBIO.PlaylistData, pairs: List<Pair>, sequence: Array<Scenarios>): Observable<List<DBIO.SlideData>>
}

package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game_memorize.model.Pair
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

/**
 * The order in which a memorize game shows each card in each scenario, and its card_modes string.
 */
interface MemorizeCardModesSource {
    /**
     * Produces the card and mode pairs of the kind that getModes takes.
     */
    fun generateCardModePairs(cardsCount: Int, modesCount: Int): Observable<List<Pair>>

    /**
     * Reads the pairs against the scenario sequence to form the card_modes string.
     */
    fun getModes(pairs: List<Pair>, sequence: Array<Scenarios>): Observable<String>
}

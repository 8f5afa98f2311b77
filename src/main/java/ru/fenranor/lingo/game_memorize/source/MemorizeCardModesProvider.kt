/*
 * Builds card-mode pairs through Pair.generate and turns their modes into a string of scenario
 * indices by looking up each pair's mode in the given sequence.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game_memorize.model.Pair
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

class MemorizeCardModesProvider : MemorizeCardModesSource {

    /**
     * Generation runs when the Observable is subscribed; no scheduler is set here.
     */
    override fun generateCardModePairs(cardsCount: Int, modesCount: Int) = Observable.fromCallable { Pair.generate(cardsCount, modesCount) }

    // Concatenates the scenario index of each pair into a single string
    override fun getModes(pairs: List<Pair>, sequence: Array<Scenarios>) = Observable.from(pairs).map { sequence[it.mode].i }.collect({ StringBuilder() }, { b, f -> b.append(f) }).map { it.toString() }

}

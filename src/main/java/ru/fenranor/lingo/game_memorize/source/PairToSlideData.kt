/*
 * Maps a Pair to slide data; pair.card is one-based, so card 1 reads playlist.slides[0], and
 * pair.mode picks the scenario from sequence.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.game_memorize.model.Pair
import ru.fenranor.lingo.model.Scenarios

internal class PairToSlideData(private val playlist: DBIO.PlaylistData, private val sequence: Array<Scenarios>) : (Pair) -> DBIO.SlideData { override fun invoke(pair: Pair) = DBIO.SlideData(playlist.slides[pair.card - 1]).apply { setScenario(sequence[pair.mode]) } }

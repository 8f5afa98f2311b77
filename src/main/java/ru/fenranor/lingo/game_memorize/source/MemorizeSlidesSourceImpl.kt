/*
 * Dagger module whose slide source turns each pair, in list order, into slide data. It uses one
 * PairToSlideData per call, built from the playlist and sequence, and passes each result to
 * SlideNamesDecoder.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.game_memorize.model.Pair
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

@Module
class MemorizeSlidesSourceImpl {

    @Provides
    fun provide(): MemorizeSlidesSource = object : MemorizeSlidesSource {
        override fun getSlides(playlist: DBIO.PlaylistData, pairs: List<Pair>, sequence: Array<Scenarios>): Observable<List<DBIO.SlideData>> {
            val toSlideData = PairToSlideData(playlist, sequence)
            // toList emits a single list once every pair is mapped, and an empty pairs list still
            // yields one empty list.
            return Observable.from(pairs)
                .map { toSlideData(it) }
                .doOnNext { SlideNamesDecoder(it) }
                .toList()
        }
    }
}

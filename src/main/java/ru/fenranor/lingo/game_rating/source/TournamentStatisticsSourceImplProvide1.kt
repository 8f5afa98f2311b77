/*
 * Keeps the latest tournament rating snapshot in memory and serves one of its lists as a stream of
 * wrapped DTOs. updateData stores a snapshot only when its Observable is subscribed. getData reads
 * the snapshot at subscription time, so a subscriber sees whatever was stored last, or an empty
 * stream if nothing was stored.
 */
package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game.game.model.Rating
import ru.fenranor.lingo.game_rating.model.RatingCommonDTO
import ru.fenranor.lingo.game_rating.model.RatingTournamentDTO
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

import rx.Observable

class TournamentStatisticsSourceImplProvide1: TournamentStatisticsSource {

    /**
     * Volatile makes a write from updateData on one thread visible to getData on another.
     */
    @Volatile private var data: Rating.Tournament? = null

    override fun getData(type: Int): Observable<RatingWrapperDTO>
            = Observable.defer {
        // Only type 0 produces tournament items; any other value, such as 5 or -1, falls through
        // to the season list.
        when(type) {
            0 -> Observable.from(data?.this_week?: emptyList())
                    .map { RatingWrapperDTO(tournamentItem = RatingTournamentDTO(it)) }
            1 -> Observable.from(data?.prev_week?: emptyList())
                    .map { RatingWrapperDTO(commonItem = RatingCommonDTO(it))}
            2 -> Observable.from(data?.month?: emptyList())
                    .map { RatingWrapperDTO(commonItem = RatingCommonDTO(it))}
            else -> Observable.from(data?.season?: emptyList())
                    .map { RatingWrapperDTO(commonItem = RatingCommonDTO(it))}
        }
    }

    override fun updateData(data: Rating.Tournament): Observable<Unit> {
        // Nothing is stored until the Observable is subscribed; it then emits Unit once.
        return Observable.fromCallable { this@TournamentStatisticsSourceImplProvide1.data = data }
    }
}

/*
 * Keeps the last Rating.Best in memory and emits one period's list from it as common rating rows.
 * updateData stores the value only once its Observable is subscribed. Because getData uses defer,
 * it reads the field on each subscription, so later updates show on the next subscription.
 */
package ru.fenranor.lingo.game_rating.source

import rx.Observable

import ru.fenranor.lingo.game.game.model.Rating
import ru.fenranor.lingo.game_rating.model.RatingCommonDTO
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

class LocalGameStatisticsSource : GameStatisticsSource {

    @Volatile private var data: Rating.Best? = null

    // type: 0 = day, 1 = week, 2 = month, anything else = total
    override fun getData(type: Int): Observable<RatingWrapperDTO> = Observable.defer {
        // With no data stored yet or a null period list, orEmpty makes the stream complete without
        // items.
        val list =
            when(type) {
                0 -> data?.day
                1 -> data?.week
                2 -> data?.month
                else -> data?.total
            }.orEmpty()
        Observable.from(list)
    }.map { RatingWrapperDTO(commonItem = RatingCommonDTO(it)) }

    override fun updateData(data: Rating.Best): Observable<Unit> = Observable.fromCallable {
        this.data = data
    }
}

/*
 * Dagger module whose source writes a Statistic into the GameController singleton.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.GameController
import ru.fenranor.lingo.game.game.model.Statistic

import rx.Observable
import rx.Scheduler

@Module
class GameStatisticSourceImpl {

    /**
     * Stores the counters in the GameController on the given scheduler.
     */
    @Provides
    fun provide(): GameStatisticSource = object : GameStatisticSource {
        // fromCallable delays the write until subscription, so nothing is stored unless the
        // returned Observable is subscribed. Once subscribed, it emits Unit once.
        override fun setStatistic(statistic: Statistic, scheduler: Scheduler): Observable<Unit> =
            Observable.fromCallable { GameController.getInstance().statistic = statistic }
                .subscribeOn(scheduler)
    }
}

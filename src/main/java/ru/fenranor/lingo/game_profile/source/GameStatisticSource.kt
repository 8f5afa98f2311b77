package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.Statistic

import rx.Observable
import rx.Scheduler

/**
 * Keeps the latest online counters the game server sent.
 */
interface GameStatisticSource {
    /**
     * Emits Unit once the counters are stored; the scheduler decides where the write runs.
     */
    fun setStatistic(statistic: Statistic, scheduler: Scheduler): Observable<Unit>
}

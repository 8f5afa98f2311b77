/*
 * Wraps the database stat call that updates a user's statistics, maps its result to Unit, and
 * applies it to the user from the controller user source.
 */
package ru.fenranor.lingo.splash.usecase

import javax.inject.Inject
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.ControllerUserSource
import rx.Observable

internal fun updateStatistics(users: Users): Observable<Unit> {
  return DBIO.getInstance().stat.updateUserStatistic(users).map { Unit }
}

/**
 * Recounts the statistics of the user the Controller holds.
 */
@ViewScope
class UpdateStatisticsUseCase @Inject constructor(private val controllerUserSource: ControllerUserSource) {
    /**
     * Each user the source emits triggers one recount, and concatMap runs the recounts in order.
     */
    fun updateStatistics(): Observable<Unit> = controllerUserSource.getUser().concatMap { updateStatistics(it) }
}

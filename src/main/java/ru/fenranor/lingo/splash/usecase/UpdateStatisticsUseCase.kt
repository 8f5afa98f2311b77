package ru.fenranor.lingo.splash.usecase

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import rx.Observable

/**
 * Maps the DB result to Unit so callers only see completion.
 */
internal fun updateStatistics(users: Users): Observable<Unit> {
  return DBIO.getInstance().stat.updateUserStatistic(users).map { Unit }
}

/*
 * Exposes an anonymous DBStatSource that routes lesson statistics reads and writes to the DBIO
 * stat helper. The exception is saveLessonStat, which saves directly through the DAO session.
 */
package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.app.dao.LessonsStats
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.lesson_main.model.Statistic
import rx.Observable

class DBStatSourceImpl {
    fun provide(): DBStatSource = object : DBStatSource {
        override fun getStatForUpload(): Observable<List<LessonsStats>> =
            DBIO.getInstance().stat.forUpload

        override fun saveLessonStat(stat: LessonsStats): Observable<Unit> =
            Observable.fromCallable { DaoController.getInstance().daoSession.lessonsStatsDao.save(stat) }

        override fun saveStat(statistic: Statistic, user: Users): Observable<Statistic> =
            DBIO.getInstance().stat.save(statistic, user)

        override fun updateUserStatistic(user: Users): Observable<Unit> =
            DBIO.getInstance().stat.updateUserStatistic(user).map { }
    }
}

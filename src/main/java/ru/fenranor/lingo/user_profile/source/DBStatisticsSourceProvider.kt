/*
 * Derives statistics from a user's grade rows for one dictionary since a timestamp, read through
 * the shared DaoController session. Each query runs lazily inside fromCallable. The average grade
 * sums the grades and divides by the row count. Lessons and tests split the same rows by scenario:
 * TEST and BRAINSTORM grades count as tests, and other scenarios count as lessons.
 */
package ru.fenranor.lingo.user_profile.source

import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.app.dao.GradesDao
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

class DBStatisticsSourceProvider : DBStatisticsSource {

  override fun getAverageGrade(userId: Long, dictId: Long, timestamp: Int): Observable<Int> {
    return Observable.fromCallable{ DaoController.getInstance()
        .daoSession.queryBuilder(Grades::class.java)
        .where(GradesDao.Properties._user.eq(userId),
                GradesDao.Properties._language.eq(dictId),
                GradesDao.Properties.Timestamp.ge(timestamp))
        .list()}
        .concatMap { list: MutableList<Grades> ->
          Observable.from(list)
              .map { it.grade }
              .reduce(0) { a, b -> a + b }
              .map { if (list.size == 0) 0 else it / list.size }
        }
  }

  override fun getLessons(userId: Long, dictId: Long, timestamp: Int): Observable<Long> {
    return Observable.fromCallable{DaoController.getInstance()
        .daoSession.queryBuilder(Grades::class.java)
        .where(GradesDao.Properties._user.eq(userId),
            GradesDao.Properties._language.eq(dictId),
            GradesDao.Properties.Timestamp.ge(timestamp),
            GradesDao.Properties.Scenario.notIn(
                Scenarios.TEST.i,
                Scenarios.BRAINSTORM.i))
        .count()}
  }

  override fun getTests(userId: Long, dictId: Long, timestamp: Int): Observable<Long> {
    return Observable.fromCallable{ DaoController.getInstance()
        .daoSession.queryBuilder(Grades::class.java)
        .where(GradesDao.Properties._user.eq(userId),
            GradesDao.Properties._language.eq(dictId),
            GradesDao.Properties.Timestamp.ge(timestamp),
            GradesDao.Properties.Scenario.`in`(
                Scenarios.TEST.i,
                Scenarios.BRAINSTORM.i))
        .count()}
  }
}

/*
 * Reads the stored timestamp of one grade row, matched by language, user, content, playlist and
 * scenario, from the local database. It emits 0 when no row matches.
 */
package ru.fenranor.lingo.lesson_types.source

import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.app.dao.GradesDao
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

internal class TestTimestampSourceImplProvide1 constructor() : TestTimestampSource {

    override fun getTimestamp(langId: Long, userId: Long,
                              content: LearnContent, playlistId: Long, scenario: Scenarios): Observable<Int> {
        // The query runs only when the Observable is subscribed. greenDAO's unique() yields null
        // when nothing matches, and the map turns that null into 0.
        return Observable.fromCallable<Grades> {
            DaoController.getInstance().daoSession
                    .gradesDao.queryBuilder()
                    .where(
                            GradesDao.Properties._language.eq(langId),
                            GradesDao.Properties._user.eq(userId),
                            GradesDao.Properties.Content.eq(content.i),
                            GradesDao.Properties._playlist.eq(playlistId),
                            GradesDao.Properties.Scenario.eq(scenario.i)
                    )
                    .unique()
        }.map { grades -> if (grades != null) grades.timestamp else 0 }
    }
}

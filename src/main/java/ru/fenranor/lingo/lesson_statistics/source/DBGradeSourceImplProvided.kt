/*
 * Builds an anonymous DBGradeSource whose methods delegate grade storage to the DBIO singleton. In
 * saveLocalGrade, the stored grade is looked up, and a new Grades record is created when the
 * lookup yields null. Its upload flag, grade and timestamp are then set, and it is saved.
 */
package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.game.helpers.Helper
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import rx.Observable

class DBGradeSourceImpl {
    fun provide(): DBGradeSource = object : DBGradeSource {
        override fun blindSaveGrade(grade: Grades): Observable<Grades> =
            DBIO.getInstance().blindSaveGrade(grade)

        override fun getGradesForUpload(userId: Long): Observable<List<Grades>> =
            DBIO.getInstance().getGradesForUpload(userId)

        override fun saveLocalGrade(
            content: LearnContent,
            scenario: Scenarios,
            module: Int,
            user: Users,
            playlistId: Long,
            iGrade: Int
        ): Observable<Grades> =
            DBIO.getInstance().getLocalGrade(content, scenario, module, user, playlistId, iGrade)
                // create a new grade record when none is stored yet
                .map { grades: Grades? ->
                    grades ?: Grades(
                        null,
                        user.get_dictionary(),
                        content.i,
                        scenario.i,
                        module,
                        playlistId,
                        user.id,
                        Helper.timestamp(),
                        0,
                        iGrade
                    )
                }
                .doOnNext {
                    // Both a found and a newly built record are overwritten here. An existing row
                    // thus takes the new iGrade and a fresh timestamp, and has uploaded reset to
                    // 0.
                    it.uploaded = 0
                    it.grade = iGrade
                    it.timestamp = Helper.timestamp()
                }
                .concatMap { DBIO.getInstance().saveLocalGrade(it) }
    }
}

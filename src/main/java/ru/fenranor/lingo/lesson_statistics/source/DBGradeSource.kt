/*
 * Declares the local grade store: saving a grade as given, saving one built from a lesson's
 * content, scenario, module, user and playlist, and listing a user's grades for upload.
 */
package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

/**
 * The user's lesson grades in the local database.
 */
interface DBGradeSource {
    fun blindSaveGrade(grade: Grades): Observable<Grades>

    fun getGradesForUpload(userId: Long): Observable<List<Grades>>

    fun saveLocalGrade(content: LearnContent, scenario: Scenarios, module: Int, user: Users, playlistId: Long, iGrade: Int): Observable<Grades>
}

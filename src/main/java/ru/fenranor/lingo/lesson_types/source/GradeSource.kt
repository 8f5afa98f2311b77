package ru.fenranor.lingo.lesson_types.source

import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

/**
 * The user's grade of one lesson (module 0, or 1..n for brainstorm); NO when never graded.
 */
interface GradeSource {
    /**
     * The lookup includes user and playlist, so the same scenario and module can carry different
     * grades for different users and playlists.
     */
    fun getGrade(content: LearnContent, scenario: Scenarios, module: Int, user: Users, playlistId: Long): Observable<GradesEnum>
}

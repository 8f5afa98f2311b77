package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.Grades
import rx.Observable

/**
 * Writes marks and grades fetched from the server into the local database.
 */
interface ApplyDBSource {
    /**
     * userId is an Int here, while ControllerUserSource.getUserId emits a Long.
     */
    fun applyMarks(userId: Int, data: List<Sync>): Observable<Unit>
    fun applyGrades(userId: Int, data: List<Grades>): Observable<Unit>
}

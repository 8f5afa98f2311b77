package ru.fenranor.lingo.certificate.source

import ru.fenranor.lingo.app.dao.Grades

import rx.Observable

/**
 * The signed-in user's test grades.
 */
interface TestGradesSource {
    /**
     * Grades span every dictionary; any per-dictionary filtering is left to callers.
     */
    fun getGrades(): Observable<List<Grades>>
}

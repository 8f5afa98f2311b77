package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.dao.Grades

import rx.Observable

/**
 * Puts grades into the server's form for upload and back once they are sent.
 */
interface MutateGradeSource {
    fun onUploaded(grade: Grades): Observable<Grades>

    /**
     * Call before uploadGrades. onUploaded reverses it per grade once sent.
     */
    fun validate(grades: List<Grades>): Observable<List<Grades>>
}

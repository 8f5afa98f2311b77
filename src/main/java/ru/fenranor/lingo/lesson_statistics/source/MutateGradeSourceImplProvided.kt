/*
 * Supplies a MutateGradeSource that prepares Grades around upload. validate clamps each grade and
 * maps its scenario through Sync.getScenarioToIos. onUploaded sets uploaded to 1 and maps the
 * scenario through Sync.getScenarioFromIos.
 */
package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.Grades
import rx.Observable

class MutateGradeSourceImpl {
    fun provide(): MutateGradeSource = object : MutateGradeSource {
        override fun onUploaded(grade: Grades): Observable<Grades> =
            Observable.just(grade)
                .doOnNext {
                    it.uploaded = 1
                    it.scenario = Sync.getScenarioFromIos(it.scenario)
                }

        override fun validate(grades: List<Grades>): Observable<List<Grades>> =
            Observable.from(grades)
                .doOnNext {
                    // keep the grade within 0..100
                    if (it.grade > 100) it.grade = 100
                    // For example, 130 becomes 100 and -5 becomes 0, while 0..100 passes
                    // unchanged.
                    if (it.grade < 0) it.grade = 0
                    it.scenario = Sync.getScenarioToIos(it.content, it.scenario)
                }
                .toList()
    }
}

package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.dao.LessonsStats
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.lesson_main.model.Statistic

import rx.Observable

/**
 * Finished lessons (LESSONS_STATS) and the user's progress derived from the grades.
 */
interface DBStatSource {
    fun getStatForUpload(): Observable<List<LessonsStats>>

    fun saveLessonStat(stat: LessonsStats): Observable<Unit>

    fun saveStat(statistic: Statistic, user: Users): Observable<Statistic>

    /**
     * Progress is derived from the grades, so it reflects only grades already saved.
     */
    fun updateUserStatistic(user: Users): Observable<Unit>
}

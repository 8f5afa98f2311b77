package ru.fenranor.lingo.lesson_main.source

import rx.Observable

/**
 * When the running lesson started, in epoch seconds.
 */
interface LessonTimeSource {
    /**
     * Seconds, to match Statistic.time, which is in seconds too.
     */
    fun getStartTime(): Observable<Int>

    fun setStartTime(time: Int): Observable<Unit>
}

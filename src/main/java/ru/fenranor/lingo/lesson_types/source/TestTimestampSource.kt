package ru.fenranor.lingo.lesson_types.source

import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

/**
 * When (in seconds) the user last got a grade for a playlist's lesson; 0 when never.
 */
interface TestTimestampSource {
    /**
     * The value is an Int of seconds, and a 0 must be read as never graded, not as a real time.
     */
    fun getTimestamp(langId: Long, userId: Long, content: LearnContent, playlistId: Long, scenario: Scenarios): Observable<Int>
}

package ru.fenranor.lingo.user_profile.source

import rx.Observable

/**
 * Grade figures of one user in one dictionary since a timestamp (seconds).
 */
interface DBStatisticsSource {
    /**
     * Same user, dictionary and timestamp filter as the two counts below; equal values keep the
     * figures consistent.
     */
    fun getAverageGrade(userId: Long, dictId: Long, timestamp: Int): Observable<Int>

    fun getLessons(userId: Long, dictId: Long, timestamp: Int): Observable<Long>

    fun getTests(userId: Long, dictId: Long, timestamp: Int): Observable<Long>
}

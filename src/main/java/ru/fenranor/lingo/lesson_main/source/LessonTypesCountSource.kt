package ru.fenranor.lingo.lesson_main.source

import rx.Observable

/**
 * How many lesson types exist for a dictionary language, and how many of them the user passed.
 */
interface LessonTypesCountSource {
    /**
     * Per user; getTypesCount takes no user, so it is the same for everyone.
     */
    fun getGradedTypesCount(userId: Long, dictId: Long): Observable<Int>

    fun getTypesCount(dictId: Long): Observable<Int>
}

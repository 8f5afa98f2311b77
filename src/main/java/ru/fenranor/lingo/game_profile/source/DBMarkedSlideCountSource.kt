package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.model.LearnContent

import rx.Observable

/**
 * Counts the user's items of one content type in one dictionary that carry a given mark
 * (Marks: 0 unmarked, 1 I know, 2 need to repeat).
 */
interface DBMarkedSlideCountSource {
    /**
     * Emits a single count, zero when no item matches; dictId and idUser must be the stored ids.
     */
    fun getSlideCount(content: LearnContent, dictId: Long, type: Int, idUser: Long): Observable<Long>
}

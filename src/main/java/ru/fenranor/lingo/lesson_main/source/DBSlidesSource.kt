package ru.fenranor.lingo.lesson_main.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Languages
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Marks

import rx.Observable

/**
 * A lesson's slides and the counts the lesson's end needs, from the local database.
 */
interface DBSlidesSource {
    /**
     * The count may be null; treat null apart from zero.
     */
    fun getMarkedSlidesCount(user: Users, content: LearnContent, mark: Marks): Observable<Int?>

    fun getPlaylistData(content: LearnContent, playlistId: Long, dictId: Long, langId: Long): Observable<DBIO.PlaylistData>

    /**
     * Counts over the given dictionary language only.
     */
    fun getSlidesCount(content: LearnContent, dictionary: Languages): Observable<Int>
}

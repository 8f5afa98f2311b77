package ru.fenranor.lingo.lesson_types.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

/**
 * A playlist's name and items, with texts in the dictionary language and the UI language.
 */
interface PlaylistInfoSource {
    /**
     * The ids are Int here and widened to Long only for the database call.
     */
    fun getPlayListInfo(content: LearnContent, playlistId: Long, dictId: Int, langId: Int): Observable<DBIO.PlaylistData>
}

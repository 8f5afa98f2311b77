/*
 * Dagger module providing PlaylistInfoSource by delegating to the slide part of the DBIO
 * singleton.
 */
package ru.fenranor.lingo.lesson_types.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

@Module
class PlaylistInfoSourceImpl {

    @Provides
    fun provide(): PlaylistInfoSource = object : PlaylistInfoSource {
        // The int ids are widened to Long for slide.list; widening keeps every value.
        override fun getPlayListInfo(content: LearnContent, playlistId: Long, dictId: Int, langId: Int): Observable<DBIO.PlaylistData> =
                DBIO.getInstance().slide.list(content, playlistId, dictId.toLong(), langId.toLong())
    }
}

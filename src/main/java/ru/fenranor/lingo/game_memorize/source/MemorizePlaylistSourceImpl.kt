/*
 * Dagger module whose playlist source forwards the user, the content and both language ids
 * unchanged to the DBIO singleton's slide memList query, and returns that Observable as it is.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

@Module
class MemorizePlaylistSourceImpl {

    @Provides
    fun provide(): MemorizePlaylistSource = object : MemorizePlaylistSource {
        override fun getPlaylist(dbUser: Users, learnContent: LearnContent, dictionary_language_id: Long, language_id: Long): Observable<DBIO.PlaylistData> =
            DBIO.getInstance().slide.memList(dbUser, learnContent, dictionary_language_id, language_id)
    }
}

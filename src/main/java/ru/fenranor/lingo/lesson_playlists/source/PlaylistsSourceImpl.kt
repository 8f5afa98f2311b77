/*
 * Binds PlaylistsSource to an object that passes each playlist request to the slide part of the
 * DBIO singleton.
 */
package ru.fenranor.lingo.lesson_playlists.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

@Module
class PlaylistsSourceImpl {

    @Provides
    fun providePlaylistsSource(): PlaylistsSource = object : PlaylistsSource {
        // DBIO is fetched on every call, and the returned stream is the slide part's own.
        override fun getPlaylists(user: Users, category: Int, content: LearnContent): Observable<List<GroupInfo>> =
                DBIO.getInstance().slide.getPlaylistList(user, category, content)
    }
}

package ru.fenranor.lingo.content_update_job.source

import ru.fenranor.lingo.app.api.JsonDataBase

import rx.Observable

/**
 * The server's current playlists file (languages, categories, playlists and their links).
 */
interface RemoteGetPlaylistsSource {
    /**
     * One of the four content files fetched for an update.
     */
    fun getJson(): Observable<JsonDataBase.PlaylistsJson>
}

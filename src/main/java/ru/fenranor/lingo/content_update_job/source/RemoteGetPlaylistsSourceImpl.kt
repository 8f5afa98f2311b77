/*
 * Forwards to UpdatesService.getUpdate, which supplies the playlists file here; the observable is
 * returned unchanged.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.REST.UpdatesService

@Module
class RemoteGetPlaylistsSourceImpl {

    @Provides
    fun provide(service: UpdatesService): RemoteGetPlaylistsSource = object : RemoteGetPlaylistsSource {
        override fun getJson() = service.getUpdate()
    }
}

/*
 * Forwards to UpdatesService.getSlides and returns its observable unchanged, adding no caching or
 * error handling.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.REST.UpdatesService

@Module
class RemoteGetSlidesSourceImpl {

    @Provides
    fun provide(service: UpdatesService): RemoteGetSlidesSource = object : RemoteGetSlidesSource {
        override fun getJson() = service.getSlides()
    }
}

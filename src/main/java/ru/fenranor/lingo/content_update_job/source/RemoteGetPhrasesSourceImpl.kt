/*
 * Forwards to UpdatesService.getPhrases and returns its observable unchanged, adding no caching or
 * error handling.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.REST.UpdatesService

@Module
class RemoteGetPhrasesSourceImpl {

    @Provides
    fun provide(service: UpdatesService): RemoteGetPhrasesSource = object : RemoteGetPhrasesSource {
        override fun getJson() = service.getPhrases()
    }
}

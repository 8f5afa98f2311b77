/*
 * Forwards to UpdatesService.getWords and returns its observable unchanged, adding no caching or
 * error handling.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.REST.UpdatesService

@Module
class RemoteGetWordsSourceImpl {

    @Provides
    fun provide(service: UpdatesService): RemoteGetWordsSource = object : RemoteGetWordsSource {
        override fun getJson() = service.getWords()
    }
}

/*
 * Forwards the version unchanged to UpdatesService.checkUpdate and returns its observable as is,
 * so timing and errors are the service's.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.REST.UpdatesService

@Module
class RemoteCheckUpdateSourceImpl {

    @Provides
    fun provide(service: UpdatesService): RemoteCheckUpdateSource = object : RemoteCheckUpdateSource {
        override fun checkUpdate(version: Long) = service.checkUpdate(version)
    }
}

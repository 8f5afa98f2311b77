/*
 * Declares one graph that serves both the download job service and the download worker. It gives
 * them the image pack download, its byte progress, the stored download id, the stored update time
 * and updating state, and the server update check, with shared clients coming from AppComponent.
 */
package ru.fenranor.lingo.content_download_job.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_download_job.ContentDownloadJobService
import ru.fenranor.lingo.content_download_job.ContentDownloadWorker
import ru.fenranor.lingo.content_download_job.source.DownloadContentSourceImpl
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSourceImpl
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl

/**
 * ContentDownloadJobModule takes a context in its constructor, so it has to be handed to the
 * builder; the other modules listed have no constructor arguments.
 */
@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            ContentDownloadJobModule::class,
            DownloadContentSourceImpl::class,
            DownloadProgressSourceImpl::class,
            PreferencesUpdatingStateSourceImpl::class,
            PreferencesDownloadIdSourceImpl::class,
            PreferencesUpdateTimeSourceImpl::class,
            RemoteCheckUpdateSourceImpl::class
        ]
)
interface ContentDownloadJobComponent {
    fun inject(contentDownloadJobService: ContentDownloadJobService)

    fun inject(contentDownloadWorker: ContentDownloadWorker)
}

/*
 * Builds the graph that injects ContentDownloadReceiver: AppComponent supplies the shared clients,
 * and PreferencesDownloadIdSourceImpl supplies the stored download id source that
 * ContentDownloadUseCase reads.
 */
package ru.fenranor.lingo.content_download.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_download.ContentDownloadReceiver
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [ContentDownloadModule::class, PreferencesDownloadIdSourceImpl::class])
interface ContentDownloadComponent {
    fun inject(receiver: ContentDownloadReceiver)
}

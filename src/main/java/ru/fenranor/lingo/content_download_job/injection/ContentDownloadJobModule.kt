package ru.fenranor.lingo.content_download_job.injection

import android.app.DownloadManager
import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope

/**
 * The context of the worker or service that runs the download, and its download manager.
 */
@Module
class ContentDownloadJobModule(private val context: Context) {
    @Provides @ViewScope
    fun provideContext(): Context = context

    /**
     * One lookup per component. The non-null cast throws if the system returns no download
     * service.
     */
    @Provides @ViewScope
    fun provideDownloadManager(): DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}

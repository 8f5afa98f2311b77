/*
 * Binds the progress source to a DownloadManagerProgressSource over the injected download manager,
 * created anew per request.
 */
package ru.fenranor.lingo.content_download_job.source

import android.app.DownloadManager

import dagger.Module
import dagger.Provides

@Module
class DownloadProgressSourceImpl {

    @Provides
    fun provide(downloadManager: DownloadManager): DownloadProgressSource = DownloadManagerProgressSource(downloadManager)
}

/*
 * Provides the source that hands the image pack address to the platform download manager and
 * returns the id the manager assigns.
 */
package ru.fenranor.lingo.content_download_job.source

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.ServerAddress

import rx.Observable

@Module
class DownloadContentSourceImpl {

    /**
     * The image pack goes through the platform download manager into the app's external downloads
     * folder.
     */
    @Provides
    fun providePreferencesSyncTimeSource(context: Context): DownloadContentSource = object : DownloadContentSource {
        // fromCallable defers the work, so nothing is queued until subscription, and each new
        // subscription queues another download.
        override fun downloadContent(): Observable<Long> = Observable.fromCallable {
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val uri = Uri.parse(ServerAddress.of(IMAGES_PACK_URL))
            // Without a download manager service the null-checked call skips enqueue and the Elvis
            // operator gives -1. The saved file is named after the last path segment of the
            // address.
            manager?.enqueue(DownloadManager.Request(uri)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment))
                    ?: -1L
        }
    }

    companion object {
        const val IMAGES_PACK_URL = "https://api.service.example/app/packs/images.zip"
    }
}

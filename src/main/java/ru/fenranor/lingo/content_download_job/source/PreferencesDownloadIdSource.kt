package ru.fenranor.lingo.content_download_job.source

import rx.Observable

/**
 * The download manager id of the image pack download last queued.
 */
interface PreferencesDownloadIdSource {
    /**
     * Reads -1 when no download id has been stored.
     */
    val downloadId: Observable<Long>

    fun setDownloadId(downloadId: Long): Observable<Unit>
}

package ru.fenranor.lingo.content_download_job.source

import rx.Observable

/**
 * Queues the download of the content image pack; emits the download id, or -1 when nothing was
 * queued.
 */
interface DownloadContentSource {
    /**
     * Each subscription in the shown implementation queues another download.
     */
    fun downloadContent(): Observable<Long>
}

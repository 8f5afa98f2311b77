package ru.fenranor.lingo.content_download_job.source

import rx.Observable

/**
 * Byte counts of one running download: received so far and total (-1 while unknown).
 */
interface DownloadProgressSource {
    fun getCurrentProgress(downloadId: Long): Observable<Int>

    /**
     * Check for -1 before dividing to get a percentage.
     */
    fun getTotalProgress(downloadId: Long): Observable<Int>
}

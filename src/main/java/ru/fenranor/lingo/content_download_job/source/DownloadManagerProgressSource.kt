/*
 * Reads the byte counts of one DownloadManager request as deferred single-value Observables, and
 * each subscription runs a fresh query by id. Both methods open a filtered cursor, read one column
 * of the first row if there is one, close the cursor, and emit the number.
 */
package ru.fenranor.lingo.content_download_job.source

import android.app.DownloadManager

import rx.Observable

class DownloadManagerProgressSource(private val downloadManager: DownloadManager) : DownloadProgressSource {
    override fun getCurrentProgress(downloadId: Long): Observable<Int> {
        return Observable
                .fromCallable {
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadId)
                    val cursor = downloadManager.query(query)
                    // With no matching row this emits 0, while getTotalProgress emits -1, so only
                    // the total shows that the request is missing.
                    var curProgress = 0
                    if (cursor.moveToFirst()) {
                        // The Long byte count is narrowed with toInt, so sizes above Int.MAX_VALUE
                        // (about 2 GB) wrap around to wrong values.
                        curProgress = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)).toInt()
                    }
                    cursor.close()
                    curProgress
                }
    }

    override fun getTotalProgress(downloadId: Long): Observable<Int> {
        return Observable
                .fromCallable {
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadId)
                    val cursor = downloadManager.query(query)
                    // DownloadManager also reports -1 here while the total size is still unknown,
                    // so -1 does not always mean a missing row.
                    var totalProgress = -1
                    if (cursor.moveToFirst()) {
                        totalProgress = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)).toInt()
                    }
                    cursor.close()
                    totalProgress
                }
    }
}

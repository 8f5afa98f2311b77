package ru.fenranor.lingo.content_download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.content_download.injection.DaggerContentDownloadComponent
import ru.fenranor.lingo.content_download_job.OnDownloadUpdateProgress

/**
 * Hears the download manager finish a download; when it is the image pack the app queued and it
 * succeeded, the screens are shown the download as complete (the download worker's progress polling
 * stops short of 100).
 */
class ContentDownloadReceiver : BroadcastReceiver() {

    @Inject
    lateinit var contentDownloadUseCase: ContentDownloadUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // Checked before injection, so other broadcasts cost nothing.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE != intent.action) return
        DaggerContentDownloadComponent.builder()
                .appComponent(LingoApp.getInstance().graph)
                .build()
                .inject(this)
        // -1 stands for a missing extra and is rejected below.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        // Only the download whose id the use case holds counts; other apps' downloads finish here
        // too.
        if (downloadId == -1L || downloadId != contentDownloadUseCase.getDownloadId()) return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // use closes the cursor even if a read throws.
        manager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            if (cursor.moveToFirst() &&
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                // Sent only on success; a failed or missing download posts nothing.
                EventBus.getDefault().post(OnDownloadUpdateProgress(100))
            }
        }
    }
}

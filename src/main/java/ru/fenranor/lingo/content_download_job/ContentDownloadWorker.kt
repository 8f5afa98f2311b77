/*
 * Runs the image-pack download as a background WorkManager job and turns its outcome into the
 * job's result. startWork first fills the injected use cases through Dagger. It then subscribes to
 * the download's progress stream on an IO thread and relays progress as EventBus events on the
 * main thread. When the stream completes, it looks up the download id from ContentDownloadUseCase
 * in the system DownloadManager and, on success, puts the file URI into output data under the
 * update worker's key. onStopped cancels the subscription kept in downloadSub.
 */
package ru.fenranor.lingo.content_download_job

import android.app.DownloadManager
import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.google.common.util.concurrent.ListenableFuture

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.content_download.ContentDownloadUseCase
import ru.fenranor.lingo.content_download_job.injection.ContentDownloadJobModule
import ru.fenranor.lingo.content_download_job.injection.DaggerContentDownloadJobComponent
import ru.fenranor.lingo.content_update_job.ContentUpdateWorker

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ContentDownloadWorker(
        private val appContext: Context,
        private val workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {
    companion object {
        const val TAG = "ContentDownloadJobService"
    }

    /**
     * Assigned only inside the future callback, so it stays null if the job is stopped before
     * startWork subscribes; the safe call in onStopped then does nothing.
     */
    private var downloadSub: Subscription? = null

    @Inject
    lateinit var contentDownloadJobUseCase: ContentDownloadJobUseCase

    @Inject
    lateinit var contentDownloadUseCase: ContentDownloadUseCase

    /**
     * After unsubscribing, neither completion callback runs, so the completer is not set from this
     * worker.
     */
    override fun onStopped() {
        downloadSub?.unsubscribe()
    }

    /**
     * Injection has to finish before the future block runs, since that block reads both lateinit
     * use cases and would otherwise throw UninitializedPropertyAccessException.
     */
    override fun startWork(): ListenableFuture<Result> {
        DaggerContentDownloadJobComponent.builder()
                .appComponent(LingoApp.getInstance().graph)
                .contentDownloadJobModule(ContentDownloadJobModule(appContext))
                .build()
                .inject(this)
        return CallbackToFutureAdapter.getFuture { completer ->
            // -1 from the use case means nothing was downloaded in this run.
            var downloaded = true
            // Each path sets the completer once: the error callback sets failure, and the
            // completion callback sets success or failure from the DownloadManager row.
            downloadSub = contentDownloadJobUseCase.downloadImagePack()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // doOnSubscribe sits after subscribeOn, so this start event is posted on
                        // the thread that calls subscribe, before any progress value arrives.
                        EventBus.getDefault().post(OnDownloadUpdateStart())
                    }
                    .subscribe({ progress ->
                        if (progress >= 0) {
                            EventBus.getDefault().post(OnDownloadUpdateProgress(progress))
                        } else {
                            // Any negative value counts, not only -1, and once the flag is false
                            // it stays false even if later values are non-negative.
                            downloaded = false
                        }
                    }, { error ->
                        completer.set(Result.failure())
                    }, {
                        // With nothing downloaded, no file (and so not an earlier download's) is
                        // handed on; the update worker then reports the error.
                        if (!downloaded) {
                            completer.set(Result.success())
                            return@subscribe
                        }
                        // The id comes from ContentDownloadUseCase and not from the stream, so the
                        // status checked is that of whichever request the use case currently
                        // holds.
                        val query = DownloadManager.Query()
                        val manager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        val requestId = contentDownloadUseCase.getDownloadId()
                        query.setFilterById(requestId)
                        val cursor = manager.query(query)
                        // An id with no matching row fails the job just like a status other than
                        // STATUS_SUCCESSFUL, such as paused or failed.
                        if (cursor.moveToFirst()) {
                            if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                                val uri = manager.getUriForDownloadedFile(requestId)
                                val input = workDataOf(ContentUpdateWorker.CONTENT_UPDATE_FILE_URI_KEY to uri.toString())
                                completer.set(Result.success(input))
                            } else {
                                completer.set(Result.failure())
                            }
                        } else {
                            completer.set(Result.failure())
                        }
                        // The cursor is closed only after the result is set, on every branch that
                        // reaches this line.
                        cursor.close()
                    })
            // CallbackToFutureAdapter uses the returned object only as a debug tag for the future.
            downloadSub!!
        }
    }
}

/*
 * Runs the same avatar upload as a WorkManager ListenableWorker, using CallbackToFutureAdapter to
 * turn the Rx subscription into a ListenableFuture.
 */
package ru.fenranor.lingo.upload_job

import android.content.Context
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import javax.inject.Inject

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.upload_job.injection.DaggerUploadJobComponent

import rx.Subscription
import rx.schedulers.Schedulers

class UploadWorker(
        private val appContext: Context,
        private val workerParams: WorkerParameters)
    : ListenableWorker(appContext, workerParams) {
    var sub: Subscription? = null

    companion object {
        const val TAG = "UploadJobService"
        const val FILE_PATH_KEY = "FILE_PATH_KEY"
    }

    @Inject
    lateinit var uploadJobUseCase: UploadJobUseCase


    override fun startWork(): ListenableFuture<Result> {
        DaggerUploadJobComponent.builder()
                .appComponent(LingoApp.getInstance().getGraph())
                .build()
                .inject(this)
        // A false result or an error sets retry, and completion sets success. Once the future is
        // complete, later set calls have no effect, so a false result followed by completion still
        // yields retry.
        var future = CallbackToFutureAdapter.getFuture { completer ->
            val path = workerParams.inputData.getString(FILE_PATH_KEY) ?: ""
            sub = uploadJobUseCase.upload(path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe( {
                            if (!it) completer.set(Result.retry())
                        }, {
                            Log.e(TAG, "uploadJobUseCase", it)
                            completer.set(Result.retry())
                        }, {
                            completer.set(Result.success())
                        }
                    )
                // The lambda's return value only serves as a debug label for the future.
                sub

            }


        return future
    }
}

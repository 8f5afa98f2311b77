/*
 * Applies a downloaded content file whose URI arrives in the work input data, and reports install
 * start, completion or error over EventBus. startWork injects the use case through Dagger and
 * reads the URI string under CONTENT_UPDATE_FILE_URI_KEY. It then runs
 * ContentUpdateUseCase.updateContent on an IO thread and completes the future on the main thread.
 * onStopped cancels the subscription kept in applySub.
 */
package ru.fenranor.lingo.content_update_job

import android.content.Context
import android.net.Uri

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.content_update_job.injection.ContentUpdateModule
import ru.fenranor.lingo.content_update_job.injection.DaggerContentUpdateComponent
import ru.fenranor.lingo.content_update_job.usecase.ContentUpdateUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ContentUpdateWorker(
        private val appContext: Context,
        private val workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {
    companion object {
        const val TAG = "ContentUpdateWorker"
        /**
         * ContentDownloadWorker writes the downloaded file's URI into its output data under this
         * same key.
         */
        const val CONTENT_UPDATE_FILE_URI_KEY = "CONTENT_UPDATE_FILE_URI_KEY"
    }

    private var applySub: Subscription? = null

    @Inject
    lateinit var contentUpdateUseCase: ContentUpdateUseCase

    override fun onStopped() {
        applySub?.unsubscribe()
    }

    override fun startWork(): ListenableFuture<Result> {
        DaggerContentUpdateComponent.builder()
                .appComponent(LingoApp.getInstance().graph)
                .contentUpdateModule(ContentUpdateModule(appContext))
                .build()
                .inject(this)
        val uriString = workerParams.inputData.getString(CONTENT_UPDATE_FILE_URI_KEY)
        return CallbackToFutureAdapter.getFuture { completer ->
            if (uriString == null) {
                EventBus.getDefault().post(OnInstallUpdateError())
                completer.set(Result.failure())
                // Returning null only leaves the future without a debug tag.
                return@getFuture null
            }
            applySub = contentUpdateUseCase.updateContent(Uri.parse(uriString))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        EventBus.getDefault().post(OnInstallUpdateStart())
                    }
                    .subscribe({
                        // A false unpack result still completes the work as success; only the
                        // posted event differs.
                        if (it.unpackImagesResult) {
                            // Posted as sticky, so a subscriber that registers after the install
                            // finished still receives this event.
                            EventBus.getDefault().postSticky(OnInstallUpdateCompleted())
                        } else {
                            EventBus.getDefault().post(OnInstallUpdateError())
                        }
                        completer.set(Result.success())
                    }, {
                        // An error in the update stream both posts the error event and fails the
                        // work, unlike a false unpack result.
                        EventBus.getDefault().post(OnInstallUpdateError())
                        completer.set(Result.failure())
                    })
            applySub!!
        }
    }
}

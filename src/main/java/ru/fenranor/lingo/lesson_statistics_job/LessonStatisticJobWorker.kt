/*
 * Uploads one lesson's score as a WorkManager job. startWork reads the object type, object id and
 * score from the input data, each 0 when absent. It then injects the use case through a Dagger
 * component built on the app graph and runs the upload on the IO scheduler. The Rx callbacks
 * complete the returned future: on completion it posts a UserUpdateEvent on the default EventBus
 * and reports success, and on any error it asks for a retry. onStopped unsubscribes the held
 * subscription.
 */
package ru.fenranor.lingo.lesson_statistics_job

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import javax.inject.Inject

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.game_profile.UserUpdateEvent
import ru.fenranor.lingo.lesson_statistics_job.injection.DaggerLessonStatisticsJobComponent
import ru.fenranor.lingo.lesson_statistics_job.model.SaveLessonDTO

import org.greenrobot.eventbus.EventBus

import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers

class LessonStatisticJobWorker(private val appContext: Context,
                               private val workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {
    @Inject
    lateinit var lessonStatisticsJobUseCase: LessonStatisticsJobUseCase

    var sub: Subscription? = null

    override fun onStopped() {
        if (sub != null) sub!!.unsubscribe()
    }

    override fun startWork(): ListenableFuture<Result> {
        val learnObjectType = inputData.getInt(LEARN_CONTENT_SAVE_KEY, 0)
        val objectId = inputData.getLong(PLAYLIST_ID_SAVE_KEY, 0)
        val score = inputData.getInt(SCORE_SAVE_KEY, 0)

        val saveLessonDTO = SaveLessonDTO(score, learnObjectType, objectId)
        val lessonStatisticsJobComponent = DaggerLessonStatisticsJobComponent.builder()
                .appComponent(LingoApp.getInstance().graph)
                .build()
        // Injection has to come first, because getFuture runs its block at once and that block
        // reads lessonStatisticsJobUseCase.
        lessonStatisticsJobComponent.inject(this)

        return CallbackToFutureAdapter.getFuture { completer ->
            sub = lessonStatisticsJobUseCase.uploadData(saveLessonDTO)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(object: Observer<Unit> {
                        override fun onCompleted () {
                            EventBus.getDefault().post(UserUpdateEvent())
                            completer.set(Result.success())
                        }

                        // A failed lesson upload is retried with the request's backoff, so its
                        // score, kept only in the input data, is sent later
                        override fun onError (e: Throwable) {
                            completer.set(Result.retry())
                        }

                        // No work is done per item; only completion or error decides the result.
                        override fun onNext(unit: Unit) {

                        }
                    })

            // The returned object is used only as the future's debug label.
            return@getFuture sub
        }
    }

    companion object {
        const val TAG = "LessonStatisticJobWorker"

        /**
         * The enqueuing side must set these input keys; the value under PLAYLIST_ID_SAVE_KEY
         * becomes the DTO's objectId.
         */
        const val LEARN_CONTENT_SAVE_KEY = "LEARN_CONTENT_SAVE_KEY"
        const val PLAYLIST_ID_SAVE_KEY = "PLAYLIST_ID_SAVE_KEY"
        const val SCORE_SAVE_KEY = "SCORE_SAVE_KEY"
    }
}

/*
 * Runs an avatar upload as a Firebase JobDispatcher job: onStartJob injects the use case, reads
 * the file path from the job extras and subscribes on the io scheduler. The subscription is kept
 * in sub so onStopJob and onDestroy can cancel it, and the Observer callbacks end the job through
 * jobFinished, asking for a reschedule on error or on a false result.
 */
package ru.fenranor.lingo.upload_job

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

import javax.inject.Inject

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.upload_job.injection.DaggerUploadJobComponent

import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers

class UploadJobService : JobService() {
    var sub: Subscription? = null

    companion object {
        const val TAG = "UploadJobService"
        const val FILE_PATH_KEY = "FILE_PATH_KEY"
    }

    @Inject
    lateinit var uploadJobUseCase: UploadJobUseCase


    override fun onDestroy() {
        sub?.unsubscribe()
    }

    override fun onStartJob(job: JobParameters): Boolean {
        // Injection has to run first, because uploadJobUseCase is lateinit and reading it before
        // this would throw.
        DaggerUploadJobComponent.builder()
                .appComponent((getApplicationContext() as LingoApp).graph)
                .build()
                .inject(this)

        val path = job.extras?.getString(FILE_PATH_KEY)
        path?.let {
            sub = uploadJobUseCase.upload(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(object: Observer<Boolean> {
                        override fun onCompleted() {
                            jobFinished(job, /* wantsReschedule = */ false)
                        }

                        override fun onError(e: Throwable?) {
                            jobFinished(job, /* wantsReschedule = */ true)
                        }

                        override fun onNext(success: Boolean) {
                            jobFinished(job, /* wantsReschedule = */ !success)
                        }

                    })
        } ?: jobFinished(job, /* wantsReschedule = */ false)

        // Returning true tells the dispatcher that work goes on in another thread; with no path
        // the job was already finished just above.
        return path != null
    }

    override fun onStopJob(job: JobParameters): Boolean {
        sub?.unsubscribe()
        return true// Answers the question: "Should this job be retried?"
    }
}

/*
 * WorkManager worker that builds its own Dagger component on each run, asks the use case whether
 * today is a reminder day, and shows the notification if it is.
 */
package ru.fenranor.lingo.remind_job

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import javax.inject.Inject
import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.remind_job.injection.DaggerRemindJobComponent

/**
 * The daily reminder job: on a chosen reminder day it shows the reminder notification.
 */
class RemindJobWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var remindJobUseCase: RemindJobUseCase

    override fun doWork(): Result {
        DaggerRemindJobComponent.builder()
                .appComponent(LingoApp.getInstance().graph)
                .build()
                .inject(this)

        // Blocks the worker thread until the first value arrives; an empty stream makes first
        // throw instead of returning a success.
        if (remindJobUseCase.isRemindDay().toBlocking().first()) {
            Utils.showNotification(applicationContext, NOTIFICATION_ID)
        }
        return Result.success()
    }

    companion object {
        const val NOTIFICATION_ID = 0
    }
}

package ru.fenranor.lingo.remind_job

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.remind_job.injection.DaggerRemindStarterJobComponent

/**
 * Enqueued to run 30 minutes before the reminder time; from there it starts the daily reminder
 * job, whose first run falls on the reminder time and which then repeats every day.
 */
class RemindStarterWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        DaggerRemindStarterJobComponent.builder()
                .appComponent(LingoApp.getInstance().graph)
                .build()
                .inject(this)

        // Period of one day; the 30-minute initial delay puts the first run on the reminder time,
        // e.g. a starter at 08:30 fires the job at 09:00.
        val request = PeriodicWorkRequest.Builder(RemindJobWorker::class.java, 1, TimeUnit.DAYS)
                .setInitialDelay(30, TimeUnit.MINUTES)
                .build()
        // REPLACE re-aligns the daily job with the reminder time this starter was scheduled for.
        WorkManager.getInstance(applicationContext)
                .enqueueUniquePeriodicWork("RemindJobWorker", ExistingPeriodicWorkPolicy.REPLACE, request)
        // Returns at once; the daily job then runs on its own schedule.
        return Result.success()
    }
}

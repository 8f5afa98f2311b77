// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.JobService (the dispatcher's Google
// Play driver cannot be had here). Started with the action ACTION_EXECUTE, the service runs one job whose
// tag and extras the intent carries (EXTRA_TAG, the other extras): onStartJob, then, while the job works
// on (true returned), until jobFinished; the service stops itself when no job is left running.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public abstract class JobService extends Service {
    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    public static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    private static final String TAG = "FJD.JobService";

    private final Set<JobParameters> running = new HashSet<>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !ACTION_EXECUTE.equals(intent.getAction())) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        final String tag = intent.getStringExtra(EXTRA_TAG);
        final Bundle extras = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        extras.remove(EXTRA_TAG);
        JobParameters job = new JobParameters() {
            @Override
            public String getTag() {
                return tag;
            }

            @Override
            public Bundle getExtras() {
                return extras;
            }
        };
        synchronized (running) {
            running.add(job);
        }
        if (!onStartJob(job)) {
            finish(job);
        }
        return START_NOT_STICKY;
    }

    /**
     * needsReschedule is only logged here; the dispatcher would schedule the job again.
     */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        Log.i(TAG, "job " + job.getTag() + " finished" + (needsReschedule ? ", wants a reschedule" : ""));
        finish(job);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Set<JobParameters> left;
        synchronized (running) {
            left = new HashSet<>(running);
            running.clear();
        }
        for (JobParameters job : left) {
            // onStopJob's answer is ignored here; the dispatcher retries the job when it returns
            // true.
            onStopJob(job);
        }
        super.onDestroy();
    }

    private void finish(JobParameters job) {
        synchronized (running) {
            running.remove(job);
        }
        stopIfIdle();
    }

    private void stopIfIdle() {
        synchronized (running) {
            if (!running.isEmpty()) {
                return;
            }
        }
        stopSelf();
    }
}

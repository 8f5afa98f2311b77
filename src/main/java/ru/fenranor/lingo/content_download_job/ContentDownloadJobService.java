/*
 * Runs a background job that downloads an image pack and posts start and progress events on the
 * default EventBus. onStartJob injects the use case, posts the start event, and subscribes on the
 * io scheduler with callbacks on the main thread. onStopJob and onDestroy both cancel the
 * subscription held in downloadSub.
 */
package ru.fenranor.lingo.content_download_job;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.content_download_job.injection.ContentDownloadJobModule;
import ru.fenranor.lingo.content_download_job.injection.DaggerContentDownloadJobComponent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContentDownloadJobService extends JobService {

    public static final String TAG = "ContentDownloadJobService";

    @Inject
    ContentDownloadJobUseCase contentDownloadJobUseCase;

    private Subscription downloadSub;

    @Override
    public void onDestroy() {
        if (downloadSub != null) downloadSub.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        DaggerContentDownloadJobComponent.builder().appComponent(((LingoApp) getApplication()).getGraph())
                .contentDownloadJobModule(new ContentDownloadJobModule(this)).build().inject(this);

        // If a download is still subscribed, this call returns false at once and posts no start
        // event.
        if (downloadSub != null && !downloadSub.isUnsubscribed()) return false;

        EventBus.getDefault().post(new OnDownloadUpdateStart());

        downloadSub = contentDownloadJobUseCase.downloadImagePack()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (progress) -> {
                            // Negative progress values are never posted.
                            if(progress >= 0) {
                                EventBus.getDefault().post(new OnDownloadUpdateProgress(progress));
                            }
                        },
                        (throwable) -> jobFinished(params, true), () -> jobFinished(params, false)
                );

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (downloadSub != null) downloadSub.unsubscribe();
        // Returning true asks the dispatcher to retry the stopped job.
        return true;
    }

}

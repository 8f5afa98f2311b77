/*
 * Runs the app's update work on an IntentService worker thread, one intent at a time, and picks
 * the job from the intent's action: a throttled check that announces available content, a full
 * install of new content, or the start of an image pack download. The injected Settings holds the
 * state that links these jobs: the last update timestamp sent to the server, the last check time,
 * the download id and the updating flags. Results leave the service only as sticky EventBus events
 * and Settings changes, so screens that subscribe later still see the last OnUpdateAvailable or
 * OnInstallUpdateCompleted.
 */
package ru.fenranor.lingo.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.api.JsonDataBase;
import ru.fenranor.lingo.app.api.PrepareDatabase;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.FullUpdate;
import ru.fenranor.lingo.app.api.models.UpdateStatus;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.app.events.OnInstallUpdateCompleted;
import ru.fenranor.lingo.app.events.OnUpdateAvailable;
import ru.fenranor.lingo.app.helpers.AccessHelper;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class UpdateService extends IntentService {

    /**
     * Intent actions understood by onHandleIntent; an intent with any other action is ignored.
     */
    public static final String ACTION_INSTALL_UPDATE = "ru.fenranor.lingo.app.service.action.INSTALL_UPDATE";
    public static final String ACTION_CHECK_UPDATE = "ru.fenranor.lingo.app.service.action.CHECK_UPDATE";
    public static final String ACTION_DOWNLOAD_UPDATE = "ru.fenranor.lingo.app.service.action.DOWNLOAD_UPDATE";

    @Inject
    Settings settings;

    /**
     * Class.toString prefixes the name with "class ", so log lines use that longer form as their
     * tag.
     */
    private final String TAG = UpdateService.class.toString();
    /**
     * REST client for the update endpoints, set in onCreate and used by the check and install
     * jobs.
     */
    private UpdatesService service;
    private AccessHelper accessHelper;

    public UpdateService() {
        super("UpdateService");
    }

    /**
     * Injection must happen here, before any intent is handled, because each job reads settings.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ((LingoApp) getApplication()).inject(this);

        service = REST.getInstance().update;
    }

    /**
     * IntentService calls this on its worker thread; the check job subscribes on the io scheduler
     * and returns at once, so its result arrives after this method has finished.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            switch (action) {
                case ACTION_CHECK_UPDATE:
                    // A check intent runs checkUpdate2, and an install intent runs
                    // installUpdateIsDev, whose playlists request is getUpdateIsDev.
                    checkUpdate2();
                    break;
                case ACTION_INSTALL_UPDATE:
                    installUpdateIsDev();
                    break;
                case ACTION_DOWNLOAD_UPDATE:
                    downloadImagePack();
                    break;
            }
        }
    }

    /**
     * Starts a download of the image archive through Utils.downloadFile and stores its id in
     * settings; a result of -1 is treated as no download and leaves any stored id unchanged.
     */
    private void downloadImagePack() {
        long downloadId = Utils.downloadFile(this, "https://api.service.example/app/packs/images.zip");
        Log.d("UpdateRoutine", "downloadImagePack " + downloadId);
        if (downloadId != -1) {
            settings.setDownloadId(downloadId);
        }
    }

    /**
     * Same chain as installUpdateIsDev, except that playlists come from getUpdate instead of
     * getUpdateIsDev.
     */
    private void installUpdate() {
        Log.d("UpdateRoutine", "installUpdate");
        service.checkUpdate(settings.getLastUpdateTime())
                .timeout(30, TimeUnit.SECONDS)
                .retry(3)
                .filter(new Func1<UpdateStatus, Boolean>() {
                    @Override
                    public Boolean call(UpdateStatus updateStatus) {
                        return updateStatus.status > 0;
                    }
                })
                .flatMap(new Func1<UpdateStatus, Observable<FullUpdate>>() {
                    @Override
                    public Observable<FullUpdate> call(UpdateStatus updateStatus) {
                        return Observable.zip(service.getUpdate()
                                        .timeout(60, TimeUnit.SECONDS)
                                        .retry(3),
                                service.getSlides()
                                        .timeout(60, TimeUnit.SECONDS)
                                        .retry(3),
                                service.getWords()
                                        .timeout(60, TimeUnit.SECONDS)
                                        .retry(3),
                                service.getPhrases()
                                        .timeout(60, TimeUnit.SECONDS)
                                        .retry(3),
                                new Func4<JsonDataBase.PlaylistsJson, JsonDataBase.SlidesJson, JsonDataBase.WordsJson, JsonDataBase.PhrasesJson, FullUpdate>() {

                                    @Override
                                    public FullUpdate call(JsonDataBase.PlaylistsJson playlists, JsonDataBase.SlidesJson slides, JsonDataBase.WordsJson words, JsonDataBase.PhrasesJson phrases) {
                                        return new FullUpdate(updateStatus.latest, playlists, slides, words, phrases);
                                    }
                                });
                    }
                })
                .timeout(10, TimeUnit.MINUTES)
                .subscribe(new Subscriber<FullUpdate>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "update123", e);
                    }

                    @Override
                    public void onNext(FullUpdate fullUpdate) {
                        Log.d("LINGO_", "make full playlistsJson");
                        PrepareDatabase.makeFullUpdate(fullUpdate);
                        Log.d("LINGO_", "make full completed");
                        settings.setLastUpdateTime(fullUpdate.timestamp);
                        settings.setIsUpdating(false);
                        settings.setUpdated(true);
                        EventBus.getDefault().postSticky(new OnInstallUpdateCompleted());
                    }
                });
    }
    /**
     * Asks the server whether content changed since the stored last update time. Because timeout
     * sits before retry, each attempt gets its own 30 seconds, and up to four attempts are made
     * (one plus three retries). Only a status above zero passes the filter; otherwise the chain
     * completes with nothing emitted and settings keep their values.
     */
    private void installUpdateIsDev() {
        Log.d("UpdateRoutine", "installUpdate");
        service.checkUpdate(settings.getLastUpdateTime())
                .timeout(30, TimeUnit.SECONDS)
                .retry(3)
                .filter(new Func1<UpdateStatus, Boolean>() {
                    @Override
                    public Boolean call(UpdateStatus updateStatus) {
                        return updateStatus.status > 0;
                    }
                })
                .flatMap(new Func1<UpdateStatus, Observable<FullUpdate>>() {
                    @Override
                    public Observable<FullUpdate> call(UpdateStatus updateStatus) {
                        // zip waits for one item from each of the four requests, each with its own
                        // 60-second timeout and three retries; if any one still fails, the whole
                        // update errors and nothing is written.
                        return Observable.zip(service.getUpdateIsDev()
                                        .timeout(60, TimeUnit.SECONDS)
                                        .retry(3),
                                service.getSlides()
                                        .timeout(60, TimeUnit.SECONDS)
                                        .retry(3),
                                service.getWords()
                                        .timeout(60, TimeUnit.SECONDS)
                                        .retry(3),
                                service.getPhrases()
                                        .timeout(60, TimeUnit.SECONDS)
                                        .retry(3),
                                new Func4<JsonDataBase.PlaylistsJson, JsonDataBase.SlidesJson, JsonDataBase.WordsJson, JsonDataBase.PhrasesJson, FullUpdate>() {

                                    @Override
                                    public FullUpdate call(JsonDataBase.PlaylistsJson playlists, JsonDataBase.SlidesJson slides, JsonDataBase.WordsJson words, JsonDataBase.PhrasesJson phrases) {
                                        // The server's latest value becomes the update timestamp,
                                        // which is later stored as the last update time and sent
                                        // by the next check.
                                        return new FullUpdate(updateStatus.latest, playlists, slides, words, phrases);
                                    }
                                });
                    }
                })
                .timeout(10, TimeUnit.MINUTES)
                .subscribe(new Subscriber<FullUpdate>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so after a failure the last update time and the
                        // updating and updated flags keep their old values.
                        Log.e(TAG, "update123", e);
                    }

                    @Override
                    public void onNext(FullUpdate fullUpdate) {
                        Log.d("LINGO_", "make full playlistsJson");
                        // The database is written before settings change, so the new timestamp is
                        // saved only after makeFullUpdate returns; if it throws, the timestamp
                        // stays old and the next check sends the old time again.
                        PrepareDatabase.makeFullUpdate(fullUpdate);
                        Log.d("LINGO_", "make full completed");
                        settings.setLastUpdateTime(fullUpdate.timestamp);
                        settings.setIsUpdating(false);
                        settings.setUpdated(true);
                        // Posted sticky so a screen that registers after the install still
                        // receives it.
                        EventBus.getDefault().postSticky(new OnInstallUpdateCompleted());
                    }
                });
    }

    /**
     * Same throttled check as checkUpdate2.
     */
    private void checkUpdate() {
        if (settings.getLastCheckUpdateTime() + 30 * 60000 < System.currentTimeMillis()) {
            service.checkUpdate(settings.getLastUpdateTime())
                    .timeout(30, TimeUnit.SECONDS)
                    .retry(3)
                    .filter(new Func1<UpdateStatus, Boolean>() {
                        @Override
                        public Boolean call(UpdateStatus updateStatus) {
                            return updateStatus.status > 0;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<UpdateStatus>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(UpdateStatus updateStatus) {
                            EventBus.getDefault().postSticky(new OnUpdateAvailable());
                        }
                    });
            settings.setLastCheckUpdateTime(System.currentTimeMillis());
        }
    }

    /**
     * Runs at most once per 30 minutes: 30 * 60000 is 1,800,000 ms, so with a last check at time t
     * a new request goes out only when now is later than t + 1,800,000.
     */
    private void checkUpdate2() {
        if (settings.getLastCheckUpdateTime() + 30 * 60000 < System.currentTimeMillis()) {
            service.checkUpdate(settings.getLastUpdateTime())
                    .timeout(30, TimeUnit.SECONDS)
                    .retry(3)
                    .filter(new Func1<UpdateStatus, Boolean>() {
                        @Override
                        public Boolean call(UpdateStatus updateStatus) {
                            return updateStatus.status > 0;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<UpdateStatus>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors are dropped without logging, and no event is posted.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(UpdateStatus updateStatus) {
                            // Only a status above zero reaches here because of the filter; the
                            // event is sticky, so subscribers that register later still get it.
                            EventBus.getDefault().postSticky(new OnUpdateAvailable());
                        }
                    });
            // The check time is stored right after subscribing and before any reply, so a failed
            // or empty check also starts a new 30-minute wait.
            settings.setLastCheckUpdateTime(System.currentTimeMillis());
        }
    }
}

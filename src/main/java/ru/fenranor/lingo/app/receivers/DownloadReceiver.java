/*
 * Reacts to the download-complete broadcast for the download whose id is stored in Settings. When
 * that download succeeded, it marks the app as updating, posts a sticky start event and unpacks
 * the downloaded archive on the I/O scheduler. It then either starts UpdateService to install the
 * update or posts a sticky error event. The download-in-progress flag is cleared on every
 * completion of the tracked download, whatever its status.
 */
package ru.fenranor.lingo.app.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import de.greenrobot.event.EventBus;

import java.io.File;

import javax.inject.Inject;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.events.OnInstallUpdateError;
import ru.fenranor.lingo.app.events.OnInstallUpdateStart;
import ru.fenranor.lingo.app.service.UpdateService;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Ресивер для отслеживания завершения загрузки файла обновления
 *
 */
public class DownloadReceiver extends BroadcastReceiver {
    @Inject
    Settings settings;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("UpdateRoutine", "onReceive");
        ((LingoApp) context.getApplicationContext()).inject(this);

        // settings is null until the inject call above fills it, which happens on every broadcast.
        String action = intent.getAction();

        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // A missing extra yields 0, which matches only if Settings also holds 0.
            long downloadingId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

            if (downloadingId == settings.getDownloadId()) {
                Log.d("UpdateRoutine", "onReceive: " + downloadingId);
                DownloadManager.Query query = new DownloadManager.Query();
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                query.setFilterById(downloadingId);
                Cursor c = downloadManager.query(query);
                // An empty cursor skips the install but still reaches the flag reset below.
                if (c.moveToFirst()) {
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        settings.setIsUpdating(true);

                        // Sticky posting keeps the event for subscribers that register after it is
                        // sent.
                        EventBus.getDefault().postSticky(new OnInstallUpdateStart());
                        final String imageZip = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        // The unpack runs asynchronously, so onReceive returns and the flag below
                        // is cleared before unpacking ends.
                        Utils.unpackZipFileObservable(imageZip)
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.d("UpdateRoutine", "unpack error", e);
                                        EventBus.getDefault().postSticky(new OnInstallUpdateError());
                                    }

                                    @Override
                                    public void onNext(Boolean isUnpack) {
                                        if(!isUnpack) {
                                            EventBus.getDefault().postSticky(new OnInstallUpdateError());
                                        } else {
                                            Intent serviceIntent = new Intent(context, UpdateService.class);
                                            serviceIntent.setAction("ru.fenranor.lingo.app.service.action.INSTALL_UPDATE");
                                            context.startService(serviceIntent);
                                            // The archive is deleted only after a successful
                                            // unpack, once the install service start has been
                                            // requested, and a failed deletion is just logged.
                                            if(!new File(imageZip).delete()) {
                                                Log.d("LINGO", "Upd not del");
                                            }
                                        }
                                    }
                                });

                    }
                }
                Utils.setDownloadInProgress(false);
            }
        }
    }

}

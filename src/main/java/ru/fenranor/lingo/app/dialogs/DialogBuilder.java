package ru.fenranor.lingo.app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import org.greenrobot.greendao.database.Database;

import java.util.concurrent.TimeUnit;

import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.DaoMaster;
import ru.fenranor.lingo.app.dao.DaoSession;
import ru.fenranor.lingo.content_download_job.ContentDownloadWorker;
import ru.fenranor.lingo.content_update_job.ContentUpdateWorker;
import ru.fenranor.lingo.sign_in.SignInActivity;

/**
 * A yes/no dialog built from a bundle: "title_key" (optional), "dialog_message",
 * "dialog_positive" and "dialog_negative" give the texts, "dialog_type" the action of the
 * positive button. The negative button only closes the dialog.
 */
public class DialogBuilder {
    /**
     * These values travel in the bundle under "dialog_type". Changing one breaks every caller that
     * stored the old number.
     */
    public static final int TYPE_SIGN_IN = 0;
    public static final int TYPE_UPDATE = 3;
    public static final int TYPE_RESET = 4;

    private final Context context;
    private final Bundle args;

    private DialogBuilder(Context context, Bundle args) {
        this.context = context;
        this.args = args;
    }

    public static DialogBuilder getInstance(Context context, Bundle args) {
        return new DialogBuilder(context, args);
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(args.getString("dialog_message"))
                .setPositiveButton(args.getString("dialog_positive"), (dialog, which) -> onPositive())
                .setNegativeButton(args.getString("dialog_negative"), (dialog, which) -> dialog.dismiss());
        if (args.containsKey("title_key")) builder.setTitle(args.getString("title_key"));
        return builder.show();
    }

    private void onPositive() {
        // -1 when the key is missing. It and any other unknown type match no case, so the button
        // only closes the dialog.
        switch (args.getInt("dialog_type", -1)) {
            case TYPE_SIGN_IN:
                context.startActivity(new Intent(context, SignInActivity.class));
                break;
            case TYPE_UPDATE:
                downloadContentUpdate();
                break;
            case TYPE_RESET:
                resetApp();
                break;
        }
    }

    /**
     * Queues the content download and, after it, the install, as the one unique work the update
     * dialog also uses, so a second request while one runs adds nothing.
     */
    private void downloadContentUpdate() {
        // Failed attempts retry after 30 s, then 60 s, 120 s and so on, doubling each time.
        OneTimeWorkRequest download = new OneTimeWorkRequest.Builder(ContentDownloadWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                .build();
        OneTimeWorkRequest update = new OneTimeWorkRequest.Builder(ContentUpdateWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                .build();
        // KEEP ignores a new chain while one under this name is still pending or running. The
        // update step starts only after the download succeeds.
        WorkManager.getInstance(context)
                .beginUniqueWork("ContentDownloadJobService", ExistingWorkPolicy.KEEP, download)
                .then(update)
                .enqueue();
    }

    /**
     * Puts the app back to its first-run state: the stored settings are cleared, the database is
     * emptied (content, users, grades, marks and statistics) and the app starts again from its
     * launcher screen, which then loads the bundled content anew.
     */
    private void resetApp() {
        // commit writes synchronously, so the cleared settings are on disk before the restart
        // reads them.
        SharedPreferencesSettings.preferences(context).edit().clear().commit();

        DaoSession session = DaoController.getInstance().getDaoSession();
        Database db = session.getDatabase();
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        // Drops cached entities, which would otherwise still be returned for ids of rows that are
        // gone.
        session.clear();

        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (start != null) {
            // CLEAR_TASK needs NEW_TASK. Together they finish the current screens so the app
            // starts over from one.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(start);
        }
    }
}

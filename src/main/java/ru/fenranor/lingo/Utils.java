package ru.fenranor.lingo;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import ru.fenranor.lingo.model.Consts;

import rx.Observable;

/**
 * App-wide helpers: hashing, e-mail check, reminder texts, asset and download files.
 * Reminder days are a bit mask with Monday = 1, Tuesday = 2, ... Sunday = 64; a position in the
 * list of days (0 = Monday) maps to its bit through {@link #getDayOfWeek(int)}.
 */
public final class Utils {

    /**
     * Plain Gson: reads the bundled content JSON and writes whole objects (every field).
     */
    public static final Gson gson = new Gson();

    /**
     * All seven day bits, 1 + 2 + 4 + ... + 64.
     */
    private static final int ALL_DAYS = 127;

    /** Calendar days in the order of the reminder bits. */
    private static final int[] CALENDAR_DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    private static final String NOTIFICATION_CHANNEL = "lingo_reminders";

    /**
     * Volatile so that a value cleared through setDownloadInProgress on another thread is seen
     * here. It is set only after a download is queued.
     */
    private static volatile boolean downloadInProgress = false;

    private Utils() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of the text.
     */
    public static String md5(String text) {
        try {
            // Every Java platform must provide MD5, so the catch below is not expected to run.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The & 0xff turns the signed byte into 0..255. Without it, -1 would print
                // "ffffffff" instead of "ff".
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isEmailValid(CharSequence email) {
        // Null or empty input counts as invalid before the pattern runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The reminder bit of the day at this position of the week list (0 = Monday ... 6 = Sunday).
     */
    public static int getDayOfWeek(int position) {
        // Positions 0..6 give 1..64. For example, 3 (Thursday) gives 8.
        return 1 << position;
    }

    /**
     * The reminder time as "hh:mm", e.g. 9 and 5 give "09:05".
     */
    public static String getRemindTime(int hour, int minute) {
        // The default locale may use digits other than ASCII.
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }

    /**
     * The reminder days as text: "every day" for all seven, "no days" for none, otherwise the short
     * names of the chosen days from Monday on, e.g. mask 10 gives "Tue, Thu".
     */
    public static String daysToText(Context context, int days) {
        // Bits above the seven days are ignored.
        if ((days & ALL_DAYS) == ALL_DAYS) return context.getString(R.string.remind_every_day);
        // This array is indexed by the Calendar day constants, and slot 0 is empty. That is why
        // CALENDAR_DAYS maps each position to its index.
        String[] names = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < CALENDAR_DAYS.length; i++) {
            if ((days & getDayOfWeek(i)) != 0) chosen.add(names[CALENDAR_DAYS[i]]);
        }
        if (chosen.isEmpty()) return context.getString(R.string.remind_no_days);
        return TextUtils.join(", ", chosen);
    }

    /**
     * A count with grouped thousands, e.g. 12345 gives "12,345" (the separator follows the locale).
     */
    public static String numerical(long value) {
        // The grouping separator and digits follow the default locale.
        return String.format(Locale.getDefault(), "%,d", value);
    }

    public static Reader getReaderFromAssets(Context context, String fileName) throws IOException {
        // The caller closes the reader, which closes the asset stream.
        return new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8));
    }

    /**
     * The file a secure image path is stored under: images are kept under their own names.
     */
    public static String getSecureName(String path) {
        return path;
    }

    /**
     * Queues a download of the file into the app's external downloads folder. Returns the
     * download id, or -1 when another download is still in progress or the download could not be
     * queued.
     */
    public static long downloadFile(Context context, String url) {
        // Returns -1 at once until setDownloadInProgress(false) is called.
        if (downloadInProgress) return -1;
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return -1;
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        // The flag is set only after enqueue has returned an id.
        long id = manager.enqueue(request);
        setDownloadInProgress(true);
        return id;
    }

    public static void setDownloadInProgress(boolean inProgress) {
        downloadInProgress = inProgress;
    }

    /**
     * Unpacks the image zip into {@link Consts#PATH_TO_IMAGES}. Emits true when every entry was
     * written, false when the archive could not be read or an entry points outside the folder.
     */
    public static Observable<Boolean> unpackZipFileObservable(final String zipPath) {
        // The callable runs on subscription, on the subscriber's scheduler. The caller chooses a
        // background one.
        return Observable.fromCallable(() -> {
            File target = new File(Consts.PATH_TO_IMAGES);
            // The trailing separator stops a sibling folder that shares the prefix, such as
            // "images2", from passing the check.
            String targetPath = target.getCanonicalPath() + File.separator;
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
                byte[] buffer = new byte[8192];
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File out = new File(target, entry.getName());
                    // An entry such as "../x" resolves outside the folder and stops the unpack
                    // with false. Entries written before it stay on disk.
                    if (!out.getCanonicalPath().startsWith(targetPath)) return false;
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // Parent folders are made here because an archive may list files without their
                    // directory entries.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        int n;
                        while ((n = zip.read(buffer)) > 0) os.write(buffer, 0, n);
                    }
                }
                return true;
            } catch (IOException e) {
                // Any read or write failure returns false. Files already unpacked are kept.
                return false;
            }
        });
    }

    /**
     * Shows the reminder notification under the given id; tapping it opens the app.
     */
    public static void showNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is required from API 26. Creating it again with the same id keeps the
            // settings the user gave it.
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                    context.getString(R.string.remind_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.remind_notification_text))
                .setAutoCancel(true);
        if (open != null) {
            // Using the notification id as request code gives each id its own PendingIntent.
            // FLAG_IMMUTABLE is required when targeting API 31 and above.
            builder.setContentIntent(PendingIntent.getActivity(context, id, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }
}

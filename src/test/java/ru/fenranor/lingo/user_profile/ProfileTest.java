package ru.fenranor.lingo.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;
import ru.fenranor.lingo.upload_job.UploadWorker;

/** The avatar: picked from the gallery on the profile card, queued, and sent by the worker to the REST stand-in (retried when refused). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileTest {

    @BeforeClass
    public static void servers() {
        StandInServers.baseUrl();
    }

    /** As SettingsTest: the startup provider initialises WorkManager only for the process's first application. */
    @Before
    public void workManager() {
        Executor sync = Runnable::run;
        Configuration config = new Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), config,
                new WorkManagerTaskExecutor(sync), true));
    }

    private static ListenableWorker.Result upload(String path) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkManagerImpl wm = WorkManagerImpl.getInstance(app);
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString(UploadWorker.FILE_PATH_KEY, path).build(), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                wm.getWorkTaskExecutor(), wm.getConfiguration().getWorkerFactory(), null, null);
        com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> result = new UploadWorker(app, params).startWork();
        assertTrue(Waits.until(result::isDone, 20000));
        return result.get();
    }

    private static HttpURLConnection http(String path) throws Exception {
        return (HttpURLConnection) new URL(StandInServers.baseUrl() + path).openConnection();
    }

    @Test
    public void anImagePickedFromTheGalleryShowsOnTheCardAndIsQueuedForUpload() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserProfileActivity profile = org.robolectric.Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        android.widget.ImageView avatar = profile.findViewById(ru.fenranor.lingo.R.id.user_profile_common_avatar);
        android.graphics.drawable.Drawable before = avatar.getDrawable();
        avatar.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        org.robolectric.shadows.ShadowActivity.IntentForResult pick =
                org.robolectric.Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_CHOOSER, pick.intent.getAction());
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        org.robolectric.Shadows.shadowOf(app.getContentResolver())
                .registerInputStream(picked, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        org.robolectric.Shadows.shadowOf(profile).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(picked));

        java.util.List<androidx.work.WorkInfo>[] queued = new java.util.List[1];
        assertTrue(Waits.until(() -> {
            try {
                queued[0] = androidx.work.WorkManager.getInstance(app).getWorkInfosByTag(UploadWorker.class.getName()).get();
                return !queued[0].isEmpty();
            } catch (Exception e) {
                return false;
            }
        }, 20000));
        assertTrue(Waits.until(() -> avatar.getDrawable() != before, 10000));

        // the work carries the stored copy, shrunk (by a power-of-two sample) to at most 1080 px
        String path = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                .getWorkSpec(queued[0].get(0).getId().toString()).input.getString(UploadWorker.FILE_PATH_KEY);
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, bounds);
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        assertTrue("side " + side, side > 0 && side <= 1080);
    }

    @Test
    public void theWorkerUploadsTheAvatarAndRetriesWhenRefused() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar.jpg");
        try (OutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // a user the stand-in does not know: it refuses, and the worker asks to be retried
        LingoApp.getInstance().getSettings().setUserId(987654);
        assertEquals(ListenableWorker.Result.retry(), upload(image.getAbsolutePath()));

        // once the user exists there, the retried work succeeds and the stand-in holds the picture
        HttpURLConnection create = http("/Lingo/API?a=user_create");
        create.setDoOutput(true);
        create.getOutputStream().write(("email=pic" + System.nanoTime() + "@example.org&pass=secret").getBytes(StandardCharsets.UTF_8));
        String body = new String(create.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher id = Pattern.compile("\"user_id\":(\\d+)").matcher(body);
        assertTrue(body, id.find());
        LingoApp.getInstance().getSettings().setUserId(Integer.parseInt(id.group(1)));
        assertEquals(ListenableWorker.Result.success(), upload(image.getAbsolutePath()));

        HttpURLConnection pic = http("/app/files/userpics/" + id.group(1));
        assertEquals(200, pic.getResponseCode());
        try (InputStream in = pic.getInputStream()) {
            assertEquals(image.length(), in.readAllBytes().length);
        }
    }
}

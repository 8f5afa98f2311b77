/*
 * Exercises the user profile against the servers StandInServers starts and the app's local
 * database, with the main looper paused and advanced through Waits. Before each test, WorkManager
 * is replaced by one whose executors run tasks inline on the calling thread. Helpers create users
 * over the REST API, sign them in through SignInActivity while the lobby is paused, open the
 * profile from the lobby card, and compare each period's shown figures with expected ones. The
 * upload test calls UploadWorker directly so it can see both its retry and its success result.
 */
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

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.net.URLEncoder;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.GradesDao;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.game_profile.LobbyTest;
import ru.fenranor.lingo.lesson_main.model.LessonResult;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Marks;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;
import ru.fenranor.lingo.upload_job.UploadWorker;

/**
 * The profile of a signed-in user: each period's figures from the database, sign-out back to the guest; the avatar: picked
 * from the gallery on the profile card, queued, and sent by the worker to the REST stand-in (retried when refused).
 */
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
        // Runs each task on the calling thread; it serves as WorkManager's executor, its task
        // executor and the wrapped task executor, so enqueues and work-database writes are
        // complete when the call returns.
        Executor sync = Runnable::run;
        Configuration config = new Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build();
        // setDelegate makes WorkManagerImpl.getInstance return this instance, bound to the current
        // test's application, until the next test replaces it.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), config,
                new WorkManagerTaskExecutor(sync), true));
    }

    /**
     * Runs one UploadWorker outside the scheduler: its parameters carry only the file path, a
     * fresh id, no tags and run attempt 0, with a new single-thread background executor and the
     * test WorkManager's task executor and worker factory. The future is polled through Waits, so
     * main-looper work keeps running, for at most 20 s.
     */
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

    /**
     * Opens a connection to a path under the server base URL; callers that set doOutput and write
     * a body turn it into a POST.
     */
    private static HttpURLConnection http(String path) throws Exception {
        return (HttpURLConnection) new URL(StandInServers.baseUrl() + path).openConnection();
    }

    @Test
    public void anImagePickedFromTheGalleryShowsOnTheCardAndIsQueuedForUpload() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserProfileActivity profile = org.robolectric.Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        android.widget.ImageView avatar = profile.findViewById(ru.fenranor.lingo.R.id.user_profile_common_avatar);
        // Kept so the avatar's drawable can be compared by identity later: a different object
        // means the picked image was set.
        android.graphics.drawable.Drawable before = avatar.getDrawable();
        avatar.performClick();
        // The click's effects are posted to the paused main looper; idle() runs them so the
        // chooser intent is recorded before it is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        org.robolectric.shadows.ShadowActivity.IntentForResult pick =
                org.robolectric.Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_CHOOSER, pick.intent.getAction());
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // A 2000 x 1500 JPEG served for the picked URI; its long side exceeds 1080, so the stored
        // copy must be downsampled, and a sample of 2 gives 1000 x 750.
        Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        org.robolectric.Shadows.shadowOf(app.getContentResolver())
                .registerInputStream(picked, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        // Delivers the pick as if the chooser returned RESULT_OK with the URI as data, which the
        // activity then reads through the content resolver registered above.
        org.robolectric.Shadows.shadowOf(profile).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(picked));

        // A one-element array lets the lambda hand out the last fetched list; the tag is the
        // worker's class name, which WorkManager adds to every request by default.
        java.util.List<androidx.work.WorkInfo>[] queued = new java.util.List[1];
        assertTrue(Waits.until(() -> {
            try {
                queued[0] = androidx.work.WorkManager.getInstance(app).getWorkInfosByTag(UploadWorker.class.getName()).get();
                return !queued[0].isEmpty();
            } catch (Exception e) {
                // A failed lookup counts as not yet queued, and polling goes on for up to 20 s.
                return false;
            }
        }, 20000));
        assertTrue(Waits.until(() -> avatar.getDrawable() != before, 10000));

        // the work carries the stored copy, shrunk (by a power-of-two sample) to at most 1080 px
        String path = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                .getWorkSpec(queued[0].get(0).getId().toString()).input.getString(UploadWorker.FILE_PATH_KEY);
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read and no pixels are allocated; a failed
        // decode leaves no positive size and fails the assertion.
        android.graphics.BitmapFactory.decodeFile(path, bounds);
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        assertTrue("side " + side, side > 0 && side <= 1080);
    }

    @Test
    public void theWorkerUploadsTheAvatarAndRetriesWhenRefused() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar.jpg");
        try (OutputStream out = new FileOutputStream(image)) {
            // A small 40 x 30 JPEG in the app's files directory; its byte length is later compared
            // with what the server returns.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // a user the stand-in does not know: it refuses, and the worker asks to be retried
        LingoApp.getInstance().getSettings().setUserId(987654);
        // Retry results compare equal by class, so this checks only the kind of result the worker
        // gave.
        assertEquals(ListenableWorker.Result.retry(), upload(image.getAbsolutePath()));

        // once the user exists there, the retried work succeeds and the stand-in holds the picture
        HttpURLConnection create = http("/Lingo/API?a=user_create");
        create.setDoOutput(true);
        // The nanoTime suffix keeps the email unique among the accounts created on the server
        // process, which is shared by the whole JVM.
        create.getOutputStream().write(("email=pic" + System.nanoTime() + "@example.org&pass=secret").getBytes(StandardCharsets.UTF_8));
        String body = new String(create.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The new id is taken from the JSON reply with a regex; on no match the assertion message
        // shows the body.
        Matcher id = Pattern.compile("\"user_id\":(\\d+)").matcher(body);
        assertTrue(body, id.find());
        LingoApp.getInstance().getSettings().setUserId(Integer.parseInt(id.group(1)));
        assertEquals(ListenableWorker.Result.success(), upload(image.getAbsolutePath()));

        // The server serves the picture under the user's id; an equal byte length shows that the
        // whole file reached it.
        HttpURLConnection pic = http("/app/files/userpics/" + id.group(1));
        assertEquals(200, pic.getResponseCode());
        try (InputStream in = pic.getInputStream()) {
            assertEquals(image.length(), in.readAllBytes().length);
        }
    }

    /**
     * POSTs a form to an API action and returns the reply as UTF-8 text; callers URL-encode values
     * that need it, as the grades and marks are.
     */
    private static String post(String action, String form) throws Exception {
        HttpURLConnection c = http("/Lingo/API?a=" + action);
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Opens the lobby, creates a user at the stand-in, lets `before` give it server data, and signs it in with the app's sign-in screen. */
    private static ActivityController<GameProfileActivity> signedIn(String nick, java.util.function.IntConsumer before) throws Exception {
        ActivityController<GameProfileActivity> lobby = LobbyTest.openLobby();
        // The nanoTime suffix gives each call a fresh account on the shared server.
        String email = nick.toLowerCase() + System.nanoTime() + "@mail.test";
        Matcher id = Pattern.compile("\"user_id\":(\\d+)").matcher(post("user_create", "nick=" + nick + "&pass=secret&email=" + email));
        assertTrue(id.find());
        // Runs before the sign-in, so whatever the callback stores on the server is there for the
        // sign-in's sync.
        before.accept(Integer.parseInt(id.group(1)));
        // The lobby is paused while the sign-in screen is on top and resumed afterwards; the name
        // check below waits for the card after that resume.
        lobby.pause();
        ActivityController<SignInActivity> signIn = Robolectric.buildActivity(SignInActivity.class).setup();
        ((TextView) signIn.get().findViewById(R.id.sign_in_email)).setText(email);
        ((TextView) signIn.get().findViewById(R.id.sign_in_password)).setText("secret");
        signIn.get().findViewById(R.id.sign_in_btn).performClick();
        // Sign-in finishing the activity marks success; up to 20 s is allowed for the network
        // round trip.
        assertTrue(Waits.until(signIn.get()::isFinishing, 20000));
        signIn.pause().stop().destroy();
        lobby.resume();
        assertTrue(Waits.until(() -> nick.equals(LobbyTest.text(lobby.get(), R.id.user_profile_common_name)), 20000));
        return lobby;
    }

    private static UserProfileActivity profileFromTheLobby(GameProfileActivity lobby) {
        // A 100 ms wait takes any activity start still queued from earlier steps, so the next read
        // returns the one the card click starts.
        Waits.nextStartedActivity(100);
        lobby.findViewById(R.id.game_profile_user_profile).performClick();
        Intent next = Waits.nextStartedActivity(10000);
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        // Builds the profile from the intent the lobby produced, so it gets the same extras as a
        // real launch.
        return Robolectric.buildActivity(UserProfileActivity.class, next).setup().get();
    }

    /** Taps the period (0: the first shown, today) and waits for its figures: lessons, tests, vocabulary, points, known share (null: not checked) and grade. */
    private static void period(UserProfileActivity p, int button, int lessons, int tests, int vocabulary, String known, GradesEnum grade) {
        if (button != 0) p.findViewById(button).performClick();  // a tap while the last period still loads is dropped
        int dict = LingoApp.getInstance().getSettings().getDictionaryId();
        // Lays the expected figures out like the shown string: lessons, tests, vocabulary, points
        // as vocabulary x 10, the known share or the text null, and the grade image's resource id
        // for the current dictionary; for example 1, 0, 6 with C gives "1 0 6 60 null" and C's
        // image id.
        String expected = lessons + " " + tests + " " + vocabulary + " " + vocabulary * 10 + " " + known + " " + grade.getImage(dict);
        String[] shown = new String[1];
        // The wait's result is ignored on purpose: the assertEquals after it reports the last
        // shown string against the expected one when they never matched.
        Waits.until(() -> {
            // A missing drawable reads as 0, which no resource id equals, so an unset grade image
            // never matches.
            android.graphics.drawable.Drawable d = ((ImageView) p.findViewById(R.id.user_profile_average_grade_value)).getDrawable();
            shown[0] = LobbyTest.text(p, R.id.user_profile_lessons_done_value) + " " + LobbyTest.text(p, R.id.user_profile_tests_done_value)
                    + " " + LobbyTest.text(p, R.id.user_profile_vocabulary_value) + " " + LobbyTest.text(p, R.id.user_profile_points_value)
                    + " " + (known == null ? null : LobbyTest.text(p, R.id.user_profile_correct_answers_value))
                    + " " + (d == null ? 0 : shadowOf(d).getCreatedFromResId());
            return shown[0].equals(expected);
        }, 10000);
        assertEquals(expected, shown[0]);
    }

    @Test
    public void theProfileOpenedFromTheLobbyShowsEachPeriodsFiguresFromTheDatabase() throws Exception {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        // Period starts are epoch seconds in the system zone, the unit the server grades carry.
        long monthStart = today.withDayOfMonth(1).atStartOfDay(zone).toEpochSecond();
        long weekStart = today.with(DayOfWeek.MONDAY).atStartOfDay(zone).toEpochSecond();
        // 400 days (34,560,000 s) before the month's start, so these entries count only for all
        // time.
        long longAgo = monthStart - 400L * 86400;
        DBIO.PlaylistData[] playlist = new DBIO.PlaylistData[1];

        // lessons done before on another device reach the database through the sign-in's sync: a true/false lesson (95)
        // and a test (15) long ago, three known cards long ago, a writing lesson (75) at the start of this month
        ActivityController<GameProfileActivity> lobby = signedIn("Learner", user -> {
            int dict = LingoApp.getInstance().getSettings().getDictionaryId();
            // The first cards playlist for the dictionary; its slides give the three synced marks
            // and the eight marks of today's lesson.
            playlist[0] = DBIO.getInstance().slide.list(LearnContent.CARDS, 1, dict, LingoApp.getInstance().getSettings().getUILanguageId())
                    .toBlocking().first();
            // Shared head of each grade object; each entry below adds its scenario, grade and
            // timestamp.
            String grade = "{\"_language\":" + dict + ",\"content\":0,\"module\":0,\"_playlist\":1,";
            StringBuilder marks = new StringBuilder("[");
            for (int i = 0; i < 3; i++) {
                marks.append(i == 0 ? "" : ",").append("{\"language_id\":").append(dict).append(",\"slide_id\":").append(playlist[0].slides.get(i).slide)
                        .append(",\"content\":0,\"scenario\":5,\"mark\":1,\"timestamp\":").append(longAgo).append('}');
            }
            try {
                post("save_grades", "user_id=" + user + "&grades=" + URLEncoder.encode("[" + grade + "\"scenario\":5,\"grade\":95,\"timestamp\":" + longAgo + "},"
                        + grade + "\"scenario\":6,\"grade\":15,\"timestamp\":" + longAgo + "},"
                        + grade + "\"scenario\":2,\"grade\":75,\"timestamp\":" + monthStart + "}]", "UTF-8"));
                post("save_sync", "user_id=" + user + "&marks=" + URLEncoder.encode(marks + "]", "UTF-8"));
            } catch (Exception e) {
                // IntConsumer cannot throw checked exceptions, so failures are rethrown as an
                // AssertionError that fails the test.
                throw new AssertionError(e);
            }
        });

        // a cards lesson done today, written as its end writes it: the slides' marks (6 of 8 known), then the result screen's grade (75)
        LessonResult result = new LessonResult();
        for (int i = 0; i < playlist[0].slides.size(); i++) {
            DBIO.SlideData slide = new DBIO.SlideData(playlist[0].slides.get(i));
            slide.content = LearnContent.CARDS;
            slide.scenario = Scenarios.SELECT_CARD_4_OTHER_LANG;
            // Slides 0 to 5 are known and 6 and 7 are to repeat: 6 of 8.
            slide.mark = i < 6 ? Marks.I_KNOW : Marks.NEED_TO_REPEAT;
            result.add(slide);
        }
        // The percentages below rely on the playlist having exactly 8 slides.
        assertEquals(8, result.getResult().size());
        boolean[] written = new boolean[1];
        // The write completes asynchronously; the flag set by its callback is polled for up to 10
        // s.
        result.writeToDatabase(none -> written[0] = true);
        assertTrue(Waits.until(() -> written[0], 10000));
        Statistic statistic = new Statistic(LearnContent.CARDS, Scenarios.SELECT_CARD_4_OTHER_LANG, 0, 1, result, 8, 8, 0f, 60);
        // Opening the result screen with this statistic is what stores today's grade.
        Robolectric.buildActivity(LessonStatisticActivity.class, new Intent().putExtra("statistic", statistic)).setup();
        // Three grades come from the sync and one from today's lesson, all for the signed-in user.
        assertTrue("the sign-in's sync and today's lesson give 4 grades", Waits.until(() -> DaoController.getInstance().getDaoSession()
                .getGradesDao().queryBuilder().where(GradesDao.Properties._user.eq(LingoApp.getInstance().getSettings().getUserId())).count() == 4, 10000));

        UserProfileActivity profile = profileFromTheLobby(lobby.get());
        // On the 1st of the month, the writing lesson timestamped at the month's start also falls
        // on today.
        int firstOfMonth = today.getDayOfMonth() == 1 ? 1 : 0;
        // today: the lesson just done (and the month's first lesson on the 1st); the 6 cards known today, 10 points each
        period(profile, 0, 1 + firstOfMonth, 0, 6, null, GradesEnum.C);
        // all time: 3 lessons, the test, 9 known of 4 graded lesson types x 8 cards (28 %), average (95+15+75+75)/4 = 65: D
        period(profile, R.id.user_profile_rb_all_time, 3, 1, 9, "28%", GradesEnum.D);
        // this month: today's lesson and the month's first (6 known of 2 x 8 cards: 38 %); this week: the first too if it is in the week
        period(profile, R.id.user_profile_rb_month, 2, 0, 6, "38%", GradesEnum.C);
        // weekStart is this week's Monday; when the month began on or after it, the writing lesson
        // counts in this week too, giving 2 lessons instead of 1.
        period(profile, R.id.user_profile_rb_week, 1 + (monthStart >= weekStart ? 1 : 0), 0, 6, null, GradesEnum.C);
    }

    @Test
    public void signingOutThroughTheProfilesAuthDialogReturnsTheCardToTheGuest() throws Exception {
        // No server data is needed before signing in.
        ActivityController<GameProfileActivity> lobby = signedIn("Leaver", user -> { });
        UserProfileActivity profile = profileFromTheLobby(lobby.get());
        // Logout opens the AuthDialog fragment; its positive button confirms the sign-out.
        profile.findViewById(R.id.user_profile_logout).performClick();
        assertTrue(Waits.until(() -> profile.getSupportFragmentManager().findFragmentByTag("AuthDialog") != null, 10000));
        DialogFragment auth = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("AuthDialog");
        ((AlertDialog) auth.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Waits.until(profile::isFinishing, 15000));
        // -1 is the user id of the guest after sign-out.
        assertEquals(-1, LingoApp.getInstance().getSettings().getUserId());

        // A pause and resume, as when coming back from the profile, before the card is read.
        lobby.pause().resume();
        // Waits first, then asserts, so a failure shows the name the card actually shows.
        Waits.until(() -> "No Name".equals(LobbyTest.text(lobby.get(), R.id.user_profile_common_name)), 20000);
        assertEquals("No Name", LobbyTest.text(lobby.get(), R.id.user_profile_common_name));
        // a guest's card asks to sign in instead of opening the profile
        lobby.get().findViewById(R.id.game_profile_user_profile).performClick();
        assertTrue(Waits.until(() -> lobby.get().getSupportFragmentManager().findFragmentByTag("AuthDialog") != null, 10000));
    }
}

/*
 * Robolectric tests that drive the settings screen reached from the lobby and check what each
 * choice stores and sets off: the native language and dictionary, the reminder time and weekdays,
 * the two reminder workers, and the reset. Screen-driven tests start at the splash through
 * settingsFromLobby, then catch each started intent with next and build the target activity from
 * it by hand, because Robolectric does not launch activities from intents. The main looper is
 * paused, so the tests idle it or poll with Waits.until before reading state. Before every test
 * WorkManager is replaced by a synchronous instance, so enqueued work is in its database as soon
 * as the call returns and can be read back as a WorkSpec.
 */
package ru.fenranor.lingo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.common.UtilsKt;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.lesson_main.LessonMainActivity;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.remind.RemindActivity;
import ru.fenranor.lingo.remind_day.RemindDayActivity;
import ru.fenranor.lingo.remind_job.RemindJobWorker;
import ru.fenranor.lingo.remind_job.RemindStarterWorker;
import ru.fenranor.lingo.select_language.SelectLanguageActivity;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/** Settings from the lobby: language and dictionary, reminder time and days, the reminder workers, reset. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {

    /**
     * Runs once for the class, before the first workManager() call and before any test.
     */
    @BeforeClass
    public static void servers() {
        StandInServers.baseUrl();
    }

    /**
     * The manifest's androidx.startup provider initialises WorkManager only for the first application of
     * the process (AppInitializer remembers it ran), so each test sets up WorkManager as work-testing does.
     */
    @Before
    public void workManager() {
        // Runnable::run executes each task on the calling thread, so enqueueing and database
        // writes finish inside the click that causes them; the WorkSpec reads that follow a tap
        // depend on this.
        java.util.concurrent.Executor sync = Runnable::run;
        Configuration config = new Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build();
        // setDelegate makes both WorkManager.getInstance and WorkManagerImpl.getInstance return
        // this instance; the final true selects an in-memory test database, so no work carries
        // over from one test to the next.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), config,
                new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(sync), true));
    }

    private static Settings settings() {
        return LingoApp.getInstance().getSettings();
    }

    /** The splash loads the shipped content; then the lobby's settings entry opens the settings. */
    private static SettingsActivity settingsFromLobby() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is already set when the splash is built on the
        // next line; the reset test later checks that this same key is removed.
        SharedPreferencesSettings.preferences(app).edit().putBoolean("ONBOARDING_PASSED_KEY", true).commit();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The splash loads the shipped content before it starts another screen, so this waits up
        // to 30 seconds, and the lobby is built from the intent it started.
        Intent lobbyIntent = Waits.nextStartedActivity(30000);
        assertNotNull("the splash opened no screen", lobbyIntent);
        Activity lobby = Robolectric.buildActivity(GameProfileActivity.class, lobbyIntent).setup().get();
        lobby.findViewById(R.id.imageViewSettings).performClick();
        // The click only records a started intent; next checks that it names SettingsActivity, and
        // the screen is built from that intent with its extras.
        return Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup().get();
    }

    /**
     * Waits up to 5 seconds for the next started intent and fails unless its component class is
     * the expected one; the intent is returned so the caller can build that activity from it.
     */
    private static Intent next(Class<?> expected) {
        Intent intent = Waits.nextStartedActivity(5000);
        assertNotNull("no screen opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * getDeclaredField looks only at the view's own class, not its superclasses, so this throws
     * NoSuchFieldException if that exact class has no fieldValue member.
     */
    private static String value(View selectedField) throws Exception {
        Field f = selectedField.getClass().getDeclaredField("fieldValue");
        f.setAccessible(true);
        return ((TextView) f.get(selectedField)).getText().toString();
    }

    /** Taps the row at position once the list has shown it. */
    private static void tapRow(RecyclerView rv, int position) {
        // The adapter must hold more than position items, or no holder could exist; measuring with
        // 0, 0 (unspecified) and laying out at 1000x10000 lets rows bind, and idling the paused
        // looper runs pending layout before the holder is looked up.
        assertTrue(Waits.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position, 10000));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 10000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void pickLanguage(SettingsActivity screen, int fieldId, int langId) {
        screen.findViewById(fieldId).performClick();
        SelectLanguageActivity select = Robolectric.buildActivity(SelectLanguageActivity.class,
                next(SelectLanguageActivity.class)).setup().get();
        RecyclerView rv = select.findViewById(R.id.select_language_rv);
        assertTrue(Waits.until(() -> rv.getAdapter().getItemCount() > 0, 10000));
        ru.fenranor.lingo.common.adapter.BaseAdapter<?, ?> adapter = (ru.fenranor.lingo.common.adapter.BaseAdapter<?, ?>) rv.getAdapter();
        // With duplicate ids the last matching row wins; if none matches, position stays -1, no
        // holder is found, and the tap fails.
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((ru.fenranor.lingo.select_language.model.LanguageDTO) adapter.getItem(i)).getLangId() == langId) position = i;
        }
        tapRow(rv, position);
    }

    @Test
    public void nativeLanguageAndDictionaryAreStoredShownAndUsedByTheLessons() throws Exception {
        SettingsActivity screen = settingsFromLobby();
        // The user id fills in asynchronously; the test waits for it before tapping any field.
        assertTrue(Waits.until(() -> !((TextView) screen.findViewById(R.id.settings_user_id)).getText().toString().isEmpty(), 10000));

        pickLanguage(screen, R.id.your_language, 1);
        // The choice is saved asynchronously, so Settings is polled rather than read once.
        assertTrue(Waits.until(() -> settings().getUILanguageId() == 1, 10000));
        pickLanguage(screen, R.id.your_dictionary, 3);
        assertTrue(Waits.until(() -> settings().getDictionaryId() == 3, 10000));

        // back on the settings screen, its fields show the new choices
        screen.onResume();
        // Building the language screen did not pause this activity, so onResume is called directly
        // to run the same path as returning to it; the field is compared with the stored language
        // name.
        assertTrue(Waits.until(() -> { try { return value(screen.language).equals(settings().getLanguageName()); } catch (Exception e) { return false; } }, 10000));

        // a lesson now loads its playlist in the new dictionary
        long playlistId = DaoController.getInstance().getDaoSession().getPlaylistsDao().loadAll().get(0).get_id();
        // Opens the first stored playlist as a flashcard lesson over cards, with brainstorm 0.
        Intent lesson = new Intent(RuntimeEnvironment.getApplication(), LessonMainActivity.class)
                .putExtras(ArgsBuilder.create().put(LearnContent.CARDS).put(Scenarios.FLASHCARDS)
                        .putPlaylist(playlistId).putBrainstorm(0).bundle());
        LessonMainActivity lessonScreen = Robolectric.buildActivity(LessonMainActivity.class, lesson).setup().get();
        // playlistData is private and set after loading, so it is read by reflection and polled
        // until it is non-null.
        Field data = LessonMainActivity.class.getDeclaredField("playlistData");
        data.setAccessible(true);
        assertTrue(Waits.until(() -> { try { return data.get(lessonScreen) != null; } catch (Exception e) { return false; } }, 10000));
        // The loaded playlist's dictionary id must be the 3 picked above.
        assertEquals(3L, (long) ((DBIO.PlaylistData) data.get(lessonScreen)).dict_language.get_id());
    }

    @Test
    public void reminderTimeAndDaysAreStoredAndTheStarterWorkIsEnqueuedWithTheRightDelay() throws Exception {
        SettingsActivity screen = settingsFromLobby();
        screen.findViewById(R.id.reminder).performClick();
        RemindActivity remind = Robolectric.buildActivity(RemindActivity.class, next(RemindActivity.class)).setup().get();

        // Aims three hours ahead so the target lies well beyond the 30 minutes subtracted below;
        // Calendar.add rolls over midnight, so 22:40 gives hour 1, minute 40.
        Calendar in3h = Calendar.getInstance();
        in3h.add(Calendar.HOUR_OF_DAY, 3);
        int hour = in3h.get(Calendar.HOUR_OF_DAY), minute = in3h.get(Calendar.MINUTE);
        remind.findViewById(R.id.set_time).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog appears only after the looper runs, which is why it is idled before taking
        // the latest dialog as the picker.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // The delay from getRemindDelay minus 30*60, times 1000, taken just before the tap; for
        // example 10800 gives (10800 - 1800) * 1000 = 9,000,000 ms.
        long atTap = (UtilsKt.getRemindDelay(hour, minute) - 30 * 60) * 1000L;
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Waits.until(() -> settings().getRemindHour() == hour && settings().getRemindMinute() == minute, 10000));

        // The test database starts empty, so exactly one starter work under this unique name means
        // the tap enqueued it once.
        List<WorkInfo> infos = WorkManager.getInstance(remind).getWorkInfosForUniqueWork("RemindStarterWorker").get();
        assertEquals(1, infos.size());
        // WorkInfo does not carry the initial delay, so the WorkSpec is loaded from the work
        // database by its id.
        WorkSpec spec = WorkManagerImpl.getInstance(remind).getWorkDatabase().workSpecDao()
                .getWorkSpec(infos.get(0).getId().toString());
        long expected = (UtilsKt.getRemindDelay(hour, minute) - 30 * 60) * 1000L;
        // the clock may pass a minute between the tap and here, which shortens the delay by a minute
        assertTrue("delay " + spec.initialDelay + " vs " + expected, Math.abs(spec.initialDelay - expected) <= 5000
                || Math.abs(spec.initialDelay - atTap) <= 5000);

        // two weekdays: Monday (0) and Wednesday (2), every other day off
        remind.findViewById(R.id.set_interval).performClick();
        RemindDayActivity days = Robolectric.buildActivity(RemindDayActivity.class, next(RemindDayActivity.class)).setup().get();
        RecyclerView rv = days.findViewById(R.id.remind_day_rv);
        // Day index d maps to bit 1 << d; a row is tapped only when its stored state differs from
        // the wanted one, so each tap has to switch it to wanted.
        for (int day = 0; day < 7; day++) {
            boolean wanted = day == 0 || day == 2;
            if (settings().remindEvery(1 << day) != wanted) {
                tapRow(rv, day);
                int d = day;
                // the next tap counts only once the row shows the stored state
                assertTrue(Waits.until(() -> settings().remindEvery(1 << d) == wanted
                        && ((ru.fenranor.lingo.remind_day.model.RemindDaysDTO) ((ru.fenranor.lingo.common.adapter.BaseAdapter<?, ?>) rv.getAdapter()).getItem(d)).getAdded() == wanted, 5000));
            }
        }
        // (1 << 0) | (1 << 2) = 1 | 4 = 5.
        assertEquals((1 << 0) | (1 << 2), settings().getRemindDays());
    }

    /**
     * Builds the worker directly with fresh parameters (random id, empty input, attempt count 0)
     * and calls doWork on this thread, skipping scheduling; the cast requires a Worker subclass,
     * otherwise it throws ClassCastException.
     */
    private static ListenableWorker.Result run(Class<? extends ListenableWorker> type) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkManagerImpl wm = WorkManagerImpl.getInstance(app);
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                wm.getWorkTaskExecutor(), wm.getConfiguration().getWorkerFactory(), null, null);
        ListenableWorker worker = type.getConstructor(Context.class, WorkerParameters.class).newInstance(app, params);
        return ((androidx.work.Worker) worker).doWork();
    }

    @Test
    public void theStarterQueuesTheDailyJobWhichNotifiesOnlyOnAChosenDay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();

        // Running the starter must enqueue the daily job under its unique name.
        assertEquals(ListenableWorker.Result.success(), run(RemindStarterWorker.class));
        List<WorkInfo> daily = WorkManager.getInstance(app).getWorkInfosForUniqueWork("RemindJobWorker").get();
        assertEquals(1, daily.size());
        WorkSpec spec = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(daily.get(0).getId().toString());
        // A period of 24 hours in ms, starting after 30 minutes.
        assertEquals(24 * 3600 * 1000L, spec.intervalDuration);
        assertEquals(30 * 60 * 1000L, spec.initialDelay);

        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; (x + 5) % 7 turns Monday (2) into 0
        // and Sunday (1) into 6, the same Monday-first indexing as the day rows.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With today's bit cleared and only tomorrow's set, the job must post nothing.
        settings().removeRemindDay(1 << today);
        settings().setRemindDay(1 << ((today + 1) % 7));
        run(RemindJobWorker.class);
        assertEquals(0, shadowOf(nm).size());

        // Once today's bit is set, the job posts under NOTIFICATION_ID.
        settings().setRemindDay(1 << today);
        run(RemindJobWorker.class);
        assertNotNull(shadowOf(nm).getNotification(RemindJobWorker.NOTIFICATION_ID));
    }

    @Test
    public void resetAsksFirstThenClearsTheProgress() {
        SettingsActivity screen = settingsFromLobby();
        // A user id other than the default shows whether cancelling leaves settings untouched.
        settings().setUserId(42);
        assertTrue(DaoController.getInstance().getDaoSession().getSlidesDao().count() > 0);

        screen.findViewById(R.id.reset_app).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The negative button cancels, so the id must still be 42.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(42, settings().getUserId());

        screen.findViewById(R.id.reset_app).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the confirm posted to the paused looper before the stores are
        // counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, DaoController.getInstance().getDaoSession().getUsersDao().count());
        assertEquals(0, DaoController.getInstance().getDaoSession().getSlidesDao().count());
        assertFalse(SharedPreferencesSettings.preferences(screen).contains("ONBOARDING_PASSED_KEY"));
        // After clearing, the reset starts over at the splash.
        assertEquals(SplashScreenActivity.class.getName(), next(SplashScreenActivity.class).getComponent().getClassName());
    }
}

/*
 * Drives the app's launch in Robolectric with the main looper paused. launch() resolves the
 * package's launcher intent, checks that it names SplashScreenActivity and brings that activity
 * up, and Waits.nextStartedActivity idles the looper until the splash starts its next screen. The
 * first test launches twice, once before and once after setting the onboarding flag in
 * SharedPreferencesSettings, so the order of its steps matters. The second test builds a splash
 * that is not the task root and checks which UI it shows and that it finishes.
 */
package ru.fenranor.lingo.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.work.WorkManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/** The app's start: the launcher runs the splash chain and routes to the onboarding or the lobby. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    /**
     * Runs once before the class's tests so the app's server setting already points at running
     * servers when the first activity starts; baseUrl reuses servers recorded in the system
     * property instead of starting new ones.
     */
    @BeforeClass
    public static void servers() {
        StandInServers.baseUrl();
    }

    private static ActivityController<SplashScreenActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving through the package manager, rather than naming the class, also checks that
        // the manifest declares the splash as the launcher; without one this returns null and the
        // next line fails with a NullPointerException.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the splash's start-up
        // work has begun when this returns.
        return Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
    }

    @Test
    public void firstRunOpensTheOnboardingAndOncePassedTheLobby() throws Exception {
        ActivityController<SplashScreenActivity> splash = launch();
        // Polls for up to 30 s, alternating 100 ms main-looper idles with 20 ms sleeps, and
        // returns the first started intent or null.
        Intent next = Waits.nextStartedActivity(30000);
        assertNotNull("the splash opened no screen", next);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // Slides in the local database show that the splash chain filled it before routing.
        assertTrue(DaoController.getInstance().getDaoSession().getSlidesDao().count() > 0);
        // WorkManager comes up through the manifest's androidx.startup InitializationProvider.
        assertFalse(WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("RemindStarterWorker").get().isEmpty());
        assertTrue(splash.get().isFinishing());

        // commit() writes synchronously, so the second launch already reads the onboarding as
        // passed.
        SharedPreferencesSettings.preferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("ONBOARDING_PASSED_KEY", true).commit();
        // The first controller is left as it is; only the intent queued by this new launch is read
        // next.
        launch();
        next = Waits.nextStartedActivity(30000);
        assertNotNull(next);
        assertEquals(GameProfileActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anInstanceThatIsNotTheTaskRootShowsTheBarAndFinishes() {
        // Built but not set up, so the task-root flag is in place before any lifecycle callback
        // runs.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class);
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.setup();
        assertEquals(View.VISIBLE, splash.get().findViewById(R.id.splash_screen_bar_ui).getVisibility());
        assertEquals(View.GONE, splash.get().findViewById(R.id.splash_screen_normal_ui).getVisibility());
        assertTrue(splash.get().isFinishing());
    }
}

/*
 * Drives ReminderActivity through its lifecycle with Robolectric. It checks that the shared base
 * binds the screen's views, routes an EventBus 2 event into Settings while the screen is alive,
 * and unregisters the screen once it is destroyed.
 */
package ru.fenranor.lingo.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.app.events.OnRemindTimeChanged;

/** An older screen on the shared base: its ButterKnife views are bound and its EventBus 2 handlers run while it lives. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OlderScreensTest {

    @Test
    public void theReminderScreenBindsItsViewsAndTakesTheTimeFromEventBus2() {
        // setup() runs create, start and resume, so the views are bound and the screen can take
        // events before the post.
        ActivityController<ReminderActivity> controller = Robolectric.buildActivity(ReminderActivity.class).setup();
        ReminderActivity screen = controller.get();
        assertNotNull(screen.setTime);
        assertNotNull(screen.setInterval);

        de.greenrobot.event.EventBus.getDefault().post(new OnRemindTimeChanged(7, 45));
        // With the looper paused, anything the post queued on the main thread runs only here,
        // before Settings is read.
        ShadowLooper.idleMainLooper();
        assertEquals(7, LingoApp.getInstance().getSettings().getRemindHour());
        assertEquals(45, LingoApp.getInstance().getSettings().getRemindMinute());

        controller.pause().stop().destroy();
        assertFalse(de.greenrobot.event.EventBus.getDefault().isRegistered(screen));
    }
}

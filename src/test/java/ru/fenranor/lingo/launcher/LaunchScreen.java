/*
 * Walks the app screen by screen, like a user who only waits. It builds the manifest's launcher
 * activity, makes it visible and prints its view tree, then polls for the next started activity
 * and builds that, stopping after MAX_SCREENS or when nothing starts within WAIT_MS. show prints
 * the tree through the recursive dump. When screenshot() returns true, it also draws the decor
 * view into a bitmap and writes a PNG. Both limits and the PNG name prefix come from system
 * properties.
 */
package ru.fenranor.lingo.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.testing.StandInServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a unit test (its name does not match surefire's patterns): driven by AppLauncher. Starts the
 * launcher activity from the manifest as Android would, then each activity the app starts in turn,
 * printing what each screen shows and (with native graphics) saving a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LaunchScreen {
    /**
     * Cap on the number of screens visited, from -Dlingo.screens; the default is 4.
     */
    private static final int MAX_SCREENS = Integer.getInteger("lingo.screens", 4);
    /**
     * Milliseconds to wait for each next screen, from -Dlingo.wait; the default is 15000.
     */
    private static final long WAIT_MS = Long.getLong("lingo.wait", 15000);

    /**
     * PNG output is off here; a subclass overrides this to turn it on.
     */
    protected boolean screenshot() {
        return false;
    }

    @Test
    public void launch() throws Exception {
        System.out.println("[app] stand-in servers: " + StandInServers.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[app] application class: " + app.getClass().getName());
        // The component of the manifest's launcher intent names the first activity to build.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("[app] launcher activity from manifest: " + intent.getComponent().getClassName());
        // The loop ends at the cap, or when waitForNextActivity returned null because nothing
        // started in time.
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("[app] ==== screen " + screen + ": " + cls.getName());
            // visible() attaches the window, so views are measured and laid out, and dump has
            // sizes and positions to print.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            // Runs the main-thread work queued so far, so posted updates show in the printed tree.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, screen);
            intent = waitForNextActivity(app);
        }
    }

    /** The app's work runs on background threads too: idles the main looper until it starts a screen. */
    private static Intent waitForNextActivity(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            // Each pass advances the paused looper by 100 ms of posted and delayed messages, and
            // the sleep below gives background threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent without a component cannot be built as a screen, so polling continues.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("[app] ---- visible screen " + root.getWidth() + "x" + root.getHeight() + " ----");
        dump(root, 0);
        // A zero width means nothing was laid out, and Bitmap.createBitmap rejects zero sizes, so
        // no PNG is made.
        if (screenshot() && root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The name is the lingo.screenshot prefix (default "screen") plus the screen number,
            // for example screen-2.png, relative to the working directory.
            File out = new File(System.getProperty("lingo.screenshot", "screen") + "-" + screen + ".png");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("[app] screenshot: " + out.getAbsolutePath() + " (" + out.length() + " bytes)");
        }
    }

    private static void dump(View v, int depth) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        // Prints the root, every container and any view that has text; leaf views without text are
        // left out of the output.
        if (depth == 0 || v instanceof ViewGroup || !text.isEmpty()) {
            System.out.println("[app] " + "  ".repeat(depth) + v.getClass().getSimpleName() + id + text
                    + " @" + xy[0] + "," + xy[1] + " " + v.getWidth() + "x" + v.getHeight());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}

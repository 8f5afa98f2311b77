package ru.fenranor.lingo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The app works on Rx background threads too: these idle the main looper until something happens. */
public final class Waits {
    private Waits() {
    }

    /**
     * Each round advances the paused main looper by 100 ms of its own clock, then sleeps 20 ms of
     * real time for background threads. The timeout counts real time.
     */
    public static boolean until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up at once.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the deadline.
        return condition.getAsBoolean();
    }

    /** The next activity the app starts, or null when it starts none in time. */
    public static Intent nextStartedActivity(long timeoutMs) {
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in an
        // array.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }
}

/*
 * Static utilities: a weighting value and a random index for choosing items, HTML-to-plain-text
 * conversion, a guarded percentage, and a Unix timestamp in seconds.
 */
package ru.fenranor.lingo.game.helpers;

import android.text.Html;
import android.util.Log;

public class Helper {

    private static final String TAG = Helper.class.getSimpleName();

    /**
     * For pos below 2 the result is .5. Otherwise it is .5 - .5/pos: pos 2 gives .25 and pos 4
     * gives .375, rising toward but never reaching .5.
     */
    public static double getPercentForRandom(int pos) {
        if (pos < 2) {
            return .5;
        }
        double step = 1 / (double) pos;
        return .5 - step * .5;
    }

    /**
     * For a positive length, the result lies in 0..length-1.
     */
    public static int getRandom(int length) {
        return (int) Math.floor(Math.random() * length);
    }

    public static String htmlDecode(String str) {
        return android.text.Html.fromHtml(str).toString();
    }

    /**
     * Returns 0 when either value is zero or negative. For example, 25 of 200 gives 12.5.
     */
    public static float percent(long part, long of) {
        if (of <= 0) {
            return 0;
        }
        if (part <= 0) {
            return 0;
        }
        return (float) part / of * 100f;
    }

    public static void throwMeIfMain() {
        Log.d("throwMeIfMain", Thread.currentThread().getName());
    }

    public static int timestamp() {
        return (int) (System.currentTimeMillis() / 1000L);
    }
}

/*
 * Static front for access checks: each getState overload passes a lesson, period or fast category,
 * with the calling BaseActivity or GameProfileActivity, to the MoneyEngine singleton and returns
 * the State it picks. Type names the access kinds content can have. RESULT is the request code
 * that Paid launches with and that Paid and State check on return.
 */
package ru.fenranor.lingo.app.money;

import com.anjlab.android.iab.v3.BillingProcessor;

import ru.fenranor.lingo.model.Consts;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.api.server.Period;
import ru.fenranor.lingo.app.dao.FastCategories;
import ru.fenranor.lingo.game.activity.GameProfileActivity;

public class Content {
    private static final String TAG = Content.class.toString();

    public enum Type {
        FREE,
        PAID,
        SHARE;

        /**
         * Matching ignores case, and any name that is not a constant falls back to PAID: "share"
         * gives SHARE and "premium" gives PAID.
         */
        public static Type fromString(String type) {
            Type ret;
            try {
                ret = Type.valueOf(type.toUpperCase());
            } catch (IllegalArgumentException e) {
                ret = Type.PAID;
            }
            return ret;
        }
    }

    public static int RESULT = 100;

    public static State getState(BaseActivity activity, Consts.Lessons lesson) {
        return MoneyEngine.getInstance().getState(activity, lesson);
    }

    public static State getState(BaseActivity activity, Period period) {
        return MoneyEngine.getInstance().getState(activity, period);
    }

    public static State getState(BaseActivity activity, FastCategories category) {
        return MoneyEngine.getInstance().getState(activity, category);
    }

    public static State getState(GameProfileActivity activity, Consts.Lessons lesson) {
        return MoneyEngine.getInstance().getState(activity, lesson);
    }

    public static State getState(GameProfileActivity activity, Period period) {
        return MoneyEngine.getInstance().getState(activity, period);
    }

    public static State getState(GameProfileActivity activity, FastCategories category) {
        return MoneyEngine.getInstance().getState(activity, category);
    }

    public static void purchase(BillingProcessor bp) {
    }

    public static void checkPurchased(BillingProcessor bp) {
    }
}

/*
 * Keeps one shared Money object that holds a pending purchase callback, plus static poll settings
 * that init must supply before pollOnStart runs. A caller resolves the pending callback with
 * resetCallback, which clears it first and then reports either purchased or not purchased.
 * setShared writes a flag to the app's shared preferences.
 */
package ru.fenranor.lingo.app.money;

import android.util.Log;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.SharedPreferencesSettings;

/**
 *  Singleton holding the pending purchase callback and the poll settings.
 *
 */

public class Money {
    private static final String TAG = Money.class.toString();
    private static Money instance = new Money();
    private static Settings settings;

    /**
     * Subclasses must implement purchased; notPurchased only logs unless it is overridden.
     */
    public abstract static class Callback {
        public abstract void purchased();
        public void notPurchased(){
            Log.d(TAG, "not purchased");
        }
    }
    public enum  Type {
        LESSON_TYPE,
        SLIDE_CATEGORY,
    }

    /** Set once the user has shared the app. */
    private static final String PREF_SHARED = "PREF_SHARED";

    private Callback callback;
    private Money() {
    }
    public static Money getInstance() {
        return instance;
    }

    public static Settings getSettings() {
        return settings;
    }

    public static void init(Settings s) {
        settings = s;
    }
    /**
     * Only while the poll is not yet done, each call lowers the poll day by one, so 3 becomes 2.
     * settings is null until init has been called.
     */
    public void pollOnStart() {
        if(!settings.isPolled()) {
            settings.setPollDay(settings.getPollDay() - 1);
            Log.d(TAG, "pollOnStart:" + settings.getPollDay());
        }
    }
    public void resetCallback() {
        resetCallback(false);
    }
    /**
     * A true argument reports purchased and false reports not purchased. The field is cleared
     * before the callback runs, so a stored callback fires at most once, and nothing happens when
     * none is stored.
     */
    public void resetCallback(boolean caller) {
        Log.d(TAG , "resetCallback: " + caller);
        Callback tmp = callback;
        callback = null;
        if(tmp != null){
            if(caller) {
                tmp.purchased();
            } else {
                tmp.notPurchased();
            }
        }

    }

    /**
     * Nothing else in this class reads this flag; apply writes the change in the background.
     */
    public void setShared() {
        SharedPreferencesSettings.preferences(LingoApp.getContext()).edit().putBoolean(PREF_SHARED, true).apply();
    }
}

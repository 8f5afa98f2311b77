/*
 * Implements Settings over the app's default SharedPreferences file. Each getter reads one key and
 * falls back to a fixed default when the key is absent, and each setter writes one key with
 * apply(). The reminder days are kept as a single int bit mask, which setRemindDay,
 * removeRemindDay and remindEvery change and test with bit operations. isTimeToRateApp both reads
 * and writes the poll day. The static preferences method lets other code open the same file
 * without an instance.
 */
package ru.fenranor.lingo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ru.fenranor.lingo.model.Consts;

/**
 * Settings over the app's default preferences file, the one the PreferencesClient also uses
 * (see {@link #preferences(Context)}); the keys are the PREF_* names the sources read.
 */
public class SharedPreferencesSettings implements Settings {
    /**
     * The keys are public because other code writes the same values straight into the file: the
     * purchase flag is written from Controller, and the social network id from
     * SocialNetworkActivity.
     */
    public static final String PREF_USER_ID = "PREF_USER_ID";
    public static final String PREF_DICTIONARY_ID = "PREF_DICTIONARY_ID";
    public static final String PREF_DICTIONARY_CODE = "PREF_DICTIONARY_CODE";
    public static final String PREF_DICTIONARY_NAME = "PREF_DICTIONARY_NAME";
    public static final String PREF_UI_LANGUAGE_ID = "PREF_UI_LANGUAGE_ID";
    public static final String PREF_LANGUAGE = "PREF_LANGUAGE";
    public static final String PREF_LANGUAGE_NAME = "PREF_LANGUAGE_NAME";
    public static final String PREF_SOCIAL_NETWORK_ID = "PREF_SOCIAL_NETWORK_ID";
    public static final String PREF_LEVEL_ID = "PREF_LEVEL_ID";
    public static final String PREF_PURCHASED = "PREF_PURCHASED";
    public static final String PREF_LAST_UPDATE_TIME = "PREF_LAST_UPDATE_TIME";
    public static final String PREF_LAST_CHECK_UPDATE_TIME = "PREF_LAST_CHECK_UPDATE_TIME";
    public static final String PREF_UPDATED = "PREF_UPDATED";
    public static final String PREF_UPDATING = "PREF_UPDATING";
    public static final String PREF_DOWNLOAD_ID = "PREF_DOWNLOAD_ID";
    public static final String PREF_REMIND_HOUR = "PREF_REMIND_HOUR";
    public static final String PREF_REMIND_MINUTE = "PREF_REMIND_MINUTE";
    public static final String PREF_REMIND_EVERY = "PREF_REMIND_EVERY";
    public static final String PREF_NO_LOGIN_GAME_TOKEN = "PREF_NO_LOGIN_GAME_TOKEN";
    public static final String PREF_GAME_WINS_COUNT = "PREF_GAME_WINS_COUNT";
    public static final String PREF_GAME_TYPE = "PREF_GAME_TYPE";
    public static final String PREF_POLLED = "PREF_POLLED";
    public static final String PREF_POLL_DAY = "PREF_POLL_DAY";
    public static final String PREF_SLIDE_ORDER_ID = "PREF_SLIDE_ORDER_ID";
    public static final String PREF_SLIDE_FILTER_ID = "PREF_SLIDE_FILTER_ID";

    private final SharedPreferences preferences;

    public SharedPreferencesSettings(Context context) {
        this.preferences = preferences(context);
    }

    /** The one preferences file that Settings and the PreferencesClient share. */
    public static SharedPreferences preferences(Context context) {
        // The default file's name comes from the package, so every context of the app maps to this
        // same file.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    @Override
    public int getUserId() {
        // -1 means no user has been stored yet; SocialNetworkActivity compares this value with a
        // newly signed-in id.
        return preferences.getInt(PREF_USER_ID, -1);
    }

    @Override
    public void setUserId(int userId) {
        // apply() updates the in-memory values at once, so a read right after sees the new id,
        // while the disk write happens in the background.
        preferences.edit().putInt(PREF_USER_ID, userId).apply();
    }

    @Override
    public int getDictionaryId() {
        // The code and name defaults come from Consts.DefaultDictionary, but the id default is a
        // literal here. Changing the default dictionary means keeping these three in step.
        return preferences.getInt(PREF_DICTIONARY_ID, 2);
    }

    @Override
    public String getDictionaryCode() {
        return preferences.getString(PREF_DICTIONARY_CODE, Consts.DefaultDictionary.CODE);
    }

    @Override
    public String getDictionaryName() {
        return preferences.getString(PREF_DICTIONARY_NAME, Consts.DefaultDictionary.NAME);
    }

    @Override
    public int getUILanguageId() {
        return preferences.getInt(PREF_UI_LANGUAGE_ID, -1);
    }

    @Override
    public String getUILangCode() {
        // An empty code means no interface language has been chosen.
        // BaseActivity.allStartFieldFilled treats it as unfilled, and setLocale leaves the locale
        // alone.
        return preferences.getString(PREF_LANGUAGE, "");
    }

    @Override
    public String getLanguageName() {
        return preferences.getString(PREF_LANGUAGE_NAME, "");
    }

    @Override
    public int getSocialNetworkId() {
        return preferences.getInt(PREF_SOCIAL_NETWORK_ID, -1);
    }

    @Override
    public int getLevelId() {
        return preferences.getInt(PREF_LEVEL_ID, 0);
    }

    @Override
    public boolean isPurchased() {
        return preferences.getBoolean(PREF_PURCHASED, false);
    }

    @Override
    public long getLastUpdateTime() {
        return preferences.getLong(PREF_LAST_UPDATE_TIME, 0);
    }

    @Override
    public void setLastUpdateTime(long time) {
        preferences.edit().putLong(PREF_LAST_UPDATE_TIME, time).apply();
    }

    @Override
    public long getLastCheckUpdateTime() {
        return preferences.getLong(PREF_LAST_CHECK_UPDATE_TIME, 0);
    }

    @Override
    public void setLastCheckUpdateTime(long time) {
        preferences.edit().putLong(PREF_LAST_CHECK_UPDATE_TIME, time).apply();
    }

    @Override
    public boolean isUpdated() {
        return preferences.getBoolean(PREF_UPDATED, false);
    }

    @Override
    public void setUpdated(boolean updated) {
        preferences.edit().putBoolean(PREF_UPDATED, updated).apply();
    }

    @Override
    public boolean isUpdating() {
        return preferences.getBoolean(PREF_UPDATING, false);
    }

    @Override
    public void setIsUpdating(boolean updating) {
        preferences.edit().putBoolean(PREF_UPDATING, updating).apply();
    }

    @Override
    public long getDownloadId() {
        // -1 means no download id is stored, the same value Utils.downloadFile returns when it
        // queues nothing.
        return preferences.getLong(PREF_DOWNLOAD_ID, -1);
    }

    @Override
    public void setDownloadId(long downloadId) {
        preferences.edit().putLong(PREF_DOWNLOAD_ID, downloadId).apply();
    }

    @Override
    public int getRemindHour() {
        return preferences.getInt(PREF_REMIND_HOUR, 20);
    }

    @Override
    public int getRemindMinute() {
        return preferences.getInt(PREF_REMIND_MINUTE, 25);
    }

    @Override
    public int getRemindDays() {
        // With the Monday = 1 ... Sunday = 64 bits, the default mask 10 is Tuesday (2) plus
        // Thursday (8).
        return preferences.getInt(PREF_REMIND_EVERY, 10);
    }

    @Override
    public void setRemindTime(int hour, int minute) {
        // Both values go into one edit, so hour and minute are committed together.
        preferences.edit().putInt(PREF_REMIND_HOUR, hour).putInt(PREF_REMIND_MINUTE, minute).apply();
    }

    @Override
    public void setRemindDay(int day) {
        // An OR sets the bit. For example, mask 10 with Monday (1) gives 11. Setting a day that is
        // already set leaves the mask unchanged.
        preferences.edit().putInt(PREF_REMIND_EVERY, getRemindDays() | day).apply();
    }

    @Override
    public void removeRemindDay(int day) {
        // An AND with the complement clears the bit. For example, mask 10 without Thursday (8)
        // gives 2. Removing a day that is not set changes nothing.
        preferences.edit().putInt(PREF_REMIND_EVERY, getRemindDays() & ~day).apply();
    }

    @Override
    public boolean remindEvery(int day) {
        // True if any bit of day is set. For example, day 3 on mask 10 gives 10 & 3 = 2, which is
        // true.
        return (getRemindDays() & day) != 0;
    }

    @Override
    public String getNoLoginGameToken() {
        // An empty string means no token is stored.
        return preferences.getString(PREF_NO_LOGIN_GAME_TOKEN, "");
    }

    @Override
    public void setNoLoginGameToken(String token) {
        preferences.edit().putString(PREF_NO_LOGIN_GAME_TOKEN, token).apply();
    }

    @Override
    public int getGameWinsCountForPollDialog() {
        return preferences.getInt(PREF_GAME_WINS_COUNT, 0);
    }

    @Override
    public void setGameWinsCountForPollDialog(int count) {
        preferences.edit().putInt(PREF_GAME_WINS_COUNT, count).apply();
    }

    @Override
    public boolean getGameType() {
        return preferences.getBoolean(PREF_GAME_TYPE, false);
    }

    @Override
    public void setGameType(boolean type) {
        preferences.edit().putBoolean(PREF_GAME_TYPE, type).apply();
    }

    @Override
    public boolean isPolled() {
        return preferences.getBoolean(PREF_POLLED, false);
    }

    @Override
    public void setPolled(boolean polled) {
        preferences.edit().putBoolean(PREF_POLLED, polled).apply();
    }

    @Override
    public int getPollDay() {
        return preferences.getInt(PREF_POLL_DAY, 0);
    }

    @Override
    public void setPollDay(int day) {
        preferences.edit().putInt(PREF_POLL_DAY, day).apply();
    }

    /** Counts the calls; callers ask on every other one. */
    @Override
    public int isTimeToRateApp() {
        // On a fresh file the first call returns 1 and the second returns 2.
        int day = getPollDay() + 1;
        setPollDay(day);
        return day;
    }

    @Override
    public int getSlideOrderId() {
        return preferences.getInt(PREF_SLIDE_ORDER_ID, 0);
    }

    @Override
    public int getSlideFilterId() {
        return preferences.getInt(PREF_SLIDE_FILTER_ID, 0);
    }

    @Override
    public void setSlideFilterId(int id) {
        preferences.edit().putInt(PREF_SLIDE_FILTER_ID, id).apply();
    }

    @Override
    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences keeps its listeners only weakly, so the caller must hold its own
        // reference to the listener for it to keep firing.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Pass the same instance that was registered.
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}

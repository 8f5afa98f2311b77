/*
 * Declares the user's stored settings that the app reads and writes: the chosen dictionary and
 * interface language, the update and download state, the reminder schedule, game and poll
 * counters, and the slide filter. SharedPreferencesSettings implements it over one preferences
 * file, and callers can watch that file through a change listener.
 */
package ru.fenranor.lingo;

import android.content.SharedPreferences;

/**
 * The user's stored settings. Backed by the same preferences file and PREF_* keys as
 * {@link ru.fenranor.lingo.common.clients.PreferencesClient}.
 */
public interface Settings {
    int getUserId();

    void setUserId(int userId);

    int getDictionaryId();

    String getDictionaryCode();

    String getDictionaryName();

    int getUILanguageId();

    String getUILangCode();

    String getLanguageName();

    int getSocialNetworkId();

    int getLevelId();

    boolean isPurchased();

    long getLastUpdateTime();

    void setLastUpdateTime(long time);

    long getLastCheckUpdateTime();

    void setLastCheckUpdateTime(long time);

    boolean isUpdated();

    void setUpdated(boolean updated);

    boolean isUpdating();

    void setIsUpdating(boolean updating);

    long getDownloadId();

    void setDownloadId(long downloadId);

    int getRemindHour();

    int getRemindMinute();

    int getRemindDays();

    void setRemindTime(int hour, int minute);

    /**
     * Adds the given day bit to the reminder mask. removeRemindDay clears that bit, and
     * remindEvery tests it.
     */
    void setRemindDay(int day);

    void removeRemindDay(int day);

    boolean remindEvery(int day);

    String getNoLoginGameToken();

    void setNoLoginGameToken(String token);

    int getGameWinsCountForPollDialog();

    void setGameWinsCountForPollDialog(int count);

    boolean getGameType();

    void setGameType(boolean type);

    boolean isPolled();

    void setPolled(boolean polled);

    int getPollDay();

    void setPollDay(int day);

    /**
     * Returns the stored poll day plus one and stores that value, so each call raises the count by
     * one.
     */
    int isTimeToRateApp();

    int getSlideOrderId();

    int getSlideFilterId();

    void setSlideFilterId(int id);

    void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}

package ru.fenranor.lingo.app;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.dao.Users;
import ru.fenranor.lingo.app.views.model.InfinityState;

/**
 * The app's session state: the current local user (set at login), the purchase flag and the
 * lobby's selected state.
 */
public class Controller {

    /**
     * Created lazily. getInstance is synchronized so that only one instance is ever made.
     */
    private static Controller instance;

    public final Auth auth = new Auth();

    /**
     * Held in memory only. It is null until setUser runs in this process.
     */
    private Users user;

    private InfinityState state = InfinityState.LESSONS;

    public static synchronized Controller getInstance() {
        if (instance == null) {
            instance = new Controller();
        }
        return instance;
    }

    public Users getUser() {
        return user;
    }

    public void setUser(Users user) {
        this.user = user;
    }

    public Settings getSettings() {
        return LingoApp.getInstance().getSettings();
    }

    public boolean isPurchased() {
        return getSettings().isPurchased();
    }

    /** Stored under the key Settings.isPurchased reads. */
    public void setPurchased(boolean purchased) {
        // Written to the shared file directly rather than through Settings.
        SharedPreferencesSettings.preferences(LingoApp.getContext()).edit()
                .putBoolean(SharedPreferencesSettings.PREF_PURCHASED, purchased).apply();
    }

    public InfinityState getState() {
        return state;
    }

    public void setState(InfinityState state) {
        this.state = state;
    }

    /** The current user as the server knows it: -1 until a server account is logged in. */
    public class Auth {

        public Users getUser() {
            return user;
        }

        public long getUserId() {
            // Returns -1 for no user or an unsaved user.
            return user == null || user.getId() == null ? -1 : user.getId();
        }

        public boolean isLoggedIn() {
            // Ids of 0 or below count as not logged in.
            return getUserId() > 0;
        }

        public boolean isRegistered() {
            return isLoggedIn();
        }

        /** Signs a rating request for this user the way LessonsStats.hash signs an upload; "" for a guest. */
        public String hash(Users users) {
            if (users == null || users.getId() == null || !isRegistered()) {
                return "";
            }
            // The id is written in decimal, followed by the fixed suffix. For example, id 42
            // hashes "42" followed by the suffix.
            return Utils.md5("" + users.getId() + "SALT_PLACEHOLDER");
        }
    }
}

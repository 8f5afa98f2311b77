/*
 * Turns the purchase state, the current user's game level and the per-dictionary money config into
 * premium and ad decisions. In every check, a purchase comes first and means no premium gate and
 * the largest ad values. When no config exists for the dictionary, each method falls back to its
 * own fixed values.
 */
package ru.fenranor.lingo.app.money;

import android.util.Log;

import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.model.MoneyConfig;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.model.LearnContent;

/**
 * Premium and ad checks based on the purchase state and the money config
 */

public class WorkEngine extends MoneyEngine {
    @Override
    public boolean isPurchased() {
        return Controller.getInstance().isPurchased();
    }

    /**
     * Using "paid".equals means a null content returns false and does not throw.
     */
    @Override
    public boolean premiumCheck(GroupInfo info) {
        if(isPurchased()) {
            return false;
        }
        return "paid".equals(info.content);
    }
    /**
     * The gate applies once the level reaches the threshold: level 5 with tournament_level 5 gives
     * true, and level 4 gives false. A missing user or level gives false.
     */
    @Override
    public boolean tournamentPremiumCheck(){
        if (isPurchased()) return false;

        MoneyConfig gm = gameMoney();
        if(gm == null) return super.tournamentPremiumCheck();

        User user = GameController.getInstance().getUser();
        if(user == null) return false;

        if(user.game_level == null) return false;
        return user.game_level >= gm.tournament_level;
    }

    /**
     * Each content type is gated for levels in the half-open range [min, max), and a max of 0
     * turns that gate off.
     */
    @Override
    public boolean gamePremiumCheck(LearnContent content) {
        if(isPurchased()) {
            return false;
        }
        MoneyConfig gm = gameMoney();
        // Fallback: cards are gated from level 6 through 98, and words and phrases from level 0
        // through 98.
        if(gm == null) {
            gm = new MoneyConfig();
            gm.slides_level = 6;
            gm.slides_level_max = 99;
            gm.words_level = 0;
            gm.words_level_max = 99;
            gm.phrases_level = 0;
            gm.phrases_level_max = 99;
        }
        User user = GameController.getInstance().getUser();
        if(user == null) {
            Log.w(TAG, "gamePremiumCheck: user is null");
            return false;
        }
        // Example with the fallback: at level 6 CARDS gives 6 >= 6 and 6 < 99, so true; at level 5
        // it gives false. WORDS at level 0 gives true. Content types not listed here get the base
        // result, false.
        switch (content) {
            case CARDS:
               return (user.game_level != null) && (user.game_level >= gm.slides_level) &&
                        (user.game_level < gm.slides_level_max) && (gm.slides_level_max != 0);
            case WORDS:
                return (user.game_level != null) && (user.game_level >= gm.words_level) &&
                        (user.game_level < gm.words_level_max) && (gm.words_level_max != 0);
            case PHRASES:
                return (user.game_level != null) && (user.game_level >= gm.phrases_level) &&
                        (user.game_level < gm.phrases_level_max) && (gm.phrases_level_max != 0);
            default:
                return super.gamePremiumCheck(content);
        }
    }

    /**
     * With no config the defaults are 240 for the interval, 6 for the level and 4 for the
     * rotation; a purchase gives the largest value.
     */
    @Override
    public long getAdInterval() {
        if(isPurchased()) {
            return Long.MAX_VALUE;
        }
        MoneyConfig gm = gameMoney();
        if(gm == null) {
            return 240;
        }
        return gm.ad_interval;
    }

    @Override
    public int getAdLevel() {
        if(isPurchased()) {
            return Integer.MAX_VALUE;
        }
        MoneyConfig gm = gameMoney();
        if(gm == null) {
            return 6;
        }
        return gm.ad_level;
    }

    @Override
    public int getAdRotation() {
        if(isPurchased()) {
            return Integer.MAX_VALUE;
        }
        MoneyConfig gm = gameMoney();
        if(gm == null) {
            return 4;
        }
        return gm.ad_rotation;
    }
}

/*
 * Defines the premium and ad policy that the app reads through one process-wide engine, which
 * setEngine installs and getInstance returns. Money configs are stored per dictionary language id,
 * and gameMoney picks the config for the dictionary currently chosen in the Controller settings.
 * With no override, the base rules gate nothing behind premium and return the largest int for
 * every ad value.
 */
package ru.fenranor.lingo.app.money;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.game.game.model.MoneyConfig;
import ru.fenranor.lingo.model.LearnContent;

/**
 * Money engine for payment function
 */

public abstract class MoneyEngine {
    public static final int RESULT = 100;

    protected static final String TAG = MoneyEngine.class.toString();
    private static MoneyEngine instance;

    protected Map<Integer, MoneyConfig> gameMoney = new HashMap<>();

    /**
     * Throws instead of returning null, so any caller that runs before setEngine fails at once.
     */
    public static MoneyEngine getInstance() {
        if(instance == null) {
            throw new IllegalStateException("No engine used!!! Please create instance in App class in onCreate");
        }
        return instance;
    }

    public static void setEngine(MoneyEngine instance) {
        MoneyEngine.instance = instance;
    }

    /**
     * Entries are added without clearing old ones, and a repeated dist_lang_id keeps the last
     * config given.
     */
    public void set(List<MoneyConfig> configs) {
        for(MoneyConfig item : configs) {
            gameMoney.put(item.dist_lang_id, item);
        }
    }

    protected int dictLang(){
        return Controller.getInstance().getSettings().getDictionaryId();
    }

    /**
     * Returns null when no config was set for the current dictionary id; subclasses treat that
     * case as "use defaults".
     */
    public MoneyConfig gameMoney() {
        return gameMoney.get(dictLang());
    }

    public abstract boolean isPurchased();
    public abstract boolean premiumCheck(GroupInfo info);
    public boolean tournamentPremiumCheck(){
        return false;
    }

    public boolean gamePremiumCheck(LearnContent content) {
        return false;
    }

    /**
     * Returns Integer.MAX_VALUE widened to long, not Long.MAX_VALUE.
     */
    public long getAdInterval() {
        return Integer.MAX_VALUE;
    }
    public int getAdLevel() {
        return Integer.MAX_VALUE;
    }
    public int getAdRotation() {
        return Integer.MAX_VALUE;
    }
}

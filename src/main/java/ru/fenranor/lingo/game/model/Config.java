/*
 * Holds configuration as a list of name/value items. init copies them into the data map so lookups
 * by the key constants work. Lookups read only data, so they return their defaults until init has
 * run.
 */
package ru.fenranor.lingo.game.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Config {

    public static final String RATE_APP_AFTER_WINS_COUNT = "rate_app_after_wins_count";
    public static final String GAME_LEVEL_SUBSCRIPTION = "game_level_subscription";
    public static final String GAME_LEVEL_SUBSCRIPTION_LEVEL = "game_level_subscription_level";
    public static final String DOWNLOAD_UPDATE_AFTER_GAMES_COUNT = "download_update_after_games_count";
    public static final String GAME_START_TIMEOUT = "game_start_timeout";
    public static final String SLIDE_TRANSFER_DELAY = "slide_transfer_delay";
    public static final String GAME_LOOSE_COUNT = "game_loose_count";
    public static final String HELP_BLOCK_LEVEL = "help_block_level";

    public List<ConfigItem> config = new ArrayList<>();
    public Map<String, String> data = new HashMap<>();

    /**
     * When two items share a name, the later one wins. Calling init again re-puts the current
     * items over the existing entries.
     */
    public void init() {
        for(ConfigItem item : config){
            data.put(item.name, item.value);
        }
    }

    /**
     * Returns the default only when the key is absent. An empty stored value is returned as it is.
     */
    private String get(String key, String defaultValue){
        String value = data.get(key);
        return value == null ? defaultValue : value;
    }


    /**
     * An absent key gives the default, and "3" parses to 3. A value that is not an integer throws
     * NumberFormatException.
     */
    public int getInt(String key, int defaultValue){
        String value = data.get(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public static class ConfigItem{
        public int id;
        public String name = "";
        public String descr = "";
        public String value = "";
        public String field = "";
        public String values = "";
    }
}

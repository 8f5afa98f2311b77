/*
 * Holds a player profile whose boxed fields mostly start with defaults. Accessors clamp the
 * knowledge level and split the fractional game_level into a whole level and a progress value. The
 * nested classes wrap a user and an inviter, a bare token, and a status inside a Success.
 */
package ru.fenranor.lingo.game.game.model;

import java.io.File;

public class User implements NullUser {
    public static final int WIN = 8;
    public static final int LOSE = 9;
    public Integer user_id = 0;
    public String game_token = "";
    public Integer user_language = 0;
    public Integer dict_language = 0;
    public String user_name = "No Name";

    public File avatarFile;
    public Integer status = 0;
    public Integer wins;

    public Geo geo = new Geo();
    public Integer loose;
    public int knowledge_level;
    public Integer user_rating = 0;
    public Integer version = 4;
    public String user_pick = "";
    public Float total_score = 0f;
    public Integer match_score = 0;
    public Float game_level = 1f;
    public int w_strike;
    public int l_strike;

    /**
     * Any stored value outside 0..7 is reported as 0.
     */
    public int getKnowledgeLevel(){
        if (knowledge_level < 0 || knowledge_level > 7){
            return 0;
        }
        return knowledge_level;
    }
    /**
     * Truncates toward zero, so 2.9f gives 2. A null game_level counts as level 1.
     */
    public int getLevel(){
        if(game_level == null){
            return 1;
        }
        return game_level.intValue();
    }
    /**
     * The fractional part of game_level, scaled to thousandths. For example, 2.345f gives
     * round(0.345 * 1000) = 345. A null game_level gives 0.
     */
    public int getProgress(){
        if(game_level == null){
            return 0;
        }
        return Math.round((game_level - getLevel()) * 1000);
    }

    public static class Callback {
        public User user;
        public User inviter;
    }

    public static class Token{
        public String game_token;
        public Token(String game_token) {
            this.game_token = game_token;
        }
    }

    public static class Status{
        public int status;
    }

    public static class CallbackStatus extends Success {
        public Status user;
    }
}

/*
 * Holds the values that describe a player, in public fields. The four constructors choose how the
 * player is identified: by numeric id, by game token, by id together with name and picture, or by
 * neither. Fields that a constructor does not set stay null, or zero for the int fields, and
 * version is 5 unless changed afterwards.
 */
package ru.fenranor.lingo.game.game;

public class AuthUser {
    public Integer user_id;
    public Integer user_language;
    public Integer dict_language;

    public String user_name = null;
    public String user_pick = null;
    public int update;
    public String game_token;
    /**
     * Set to 5 whichever constructor runs, because field initializers execute before each
     * constructor body.
     */
    public int version = 5;

    public AuthUser(Integer user_id, Integer user_language, Integer dict_language, int update) {
        this.user_id = user_id;
        this.user_language = user_language;
        this.dict_language = dict_language;
        this.update = update;
    }

    public AuthUser(String game_token, Integer user_language, Integer dict_language, int update) {
        this.game_token = game_token;
        this.user_language = user_language;
        this.dict_language = dict_language;
        this.update = update;
    }

    public AuthUser(Integer user_id, Integer user_language, Integer dict_language, String user_name, String user_pick, int update) {
        this.user_id = user_id;
        this.user_language = user_language;
        this.dict_language = dict_language;
        this.user_name = user_name;
        this.user_pick = user_pick;
        this.update = update;
    }

    public AuthUser(Integer user_language, Integer dict_language, int update) {
        this.user_language = user_language;
        this.dict_language = dict_language;
        this.update = update;
    }
}

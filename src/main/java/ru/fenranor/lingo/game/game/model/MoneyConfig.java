package ru.fenranor.lingo.game.game.model;

/**
 * Money settings for one dictionary language: the game level ranges in which each content game
 * needs premium, the tournament level, lives, and ad pacing.
 */
public class MoneyConfig {
    public int dist_lang_id;
    /**
     * Each *_level pairs with its *_level_max. Keep the names, since they are the JSON keys.
     */
    public int slides_level;
    public int slides_level_max;
    public int words_level;
    public int words_level_max;
    public int phrases_level;
    public int phrases_level_max;
    public int tournament_level;
    public int max_lifes;
    public int lifes_level;
    public int ad_interval;
    public int ad_level;
    public int ad_rotation;
}

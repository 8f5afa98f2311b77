/*
 * Process-wide holder for the game session: the current config, user, language ids and codes, last
 * game result, statistic, tournament response and lives. Other code writes these through the
 * setters and reads them back through getInstance(). Apart from the config and the lazily built
 * lives, every field starts as null or zero until its setter runs. The fields are plain and
 * unsynchronized.
 */
package ru.fenranor.lingo.game;

import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.Lives;
import ru.fenranor.lingo.game.game.model.Statistic;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.game.response.TournamentResponse;
import ru.fenranor.lingo.game.model.Config;

public class GameController {

    private static final String GAME_USER = "game_user.json";
    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static final GameController instance = new GameController();

    public static GameController getInstance() {
        return instance;
    }

    /**
     * Starts as a new Config without init() being called; init() runs only for configs passed to
     * setConfig.
     */
    private Config config = new Config();
    private User user;
    private int languageId;
    private int uiLanguageId;
    private Game gameResult;
    private Statistic statistic;
    private TournamentResponse tournamentResponse;
    private String languageCode;
    private String uiLanguageCode;
    private Lives lives;

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
        // init() runs after the field is assigned, so a null argument is stored first and then
        // throws NullPointerException.
        config.init();
    }

    public Game getGameResult() {
        return gameResult;
    }

    public void setGameResult(Game gameResult) {
        this.gameResult = gameResult;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * The player's lives, created on first use (they read their own prefs file), then kept.
     */
    public Lives getLives() {
        if (lives == null) {
            lives = new Lives();
        }
        return lives;
    }

    public Statistic getStatistic() {
        return statistic;
    }

    public TournamentResponse getTournamentResponse() {
        // A null field yields a fresh empty TournamentResponse that is not stored, so each call
        // returns a different object and changes made to it are lost.
        return tournamentResponse == null ? new TournamentResponse() : tournamentResponse;
    }

    public int getUiLanguageId() {
        return uiLanguageId;
    }

    public String getUiLanguageCode() {
        return uiLanguageCode;
    }

    public User getUser() {
        return user;
    }

    /**
     * Ids and codes are stored separately; this does not touch the codes set by setLanguageCode.
     */
    public void setLanguage(int languageId, int uiLanguageId) {
        this.languageId = languageId;
        this.uiLanguageId = uiLanguageId;
    }

    /**
     * The dictionary and UI language codes, set together like the ids in setLanguage.
     */
    public void setLanguageCode(String languageCode, String uiLanguageCode) {
        this.languageCode = languageCode;
        this.uiLanguageCode = uiLanguageCode;
    }

    public void setStatistic(Statistic statistic) {
        this.statistic = statistic;
    }

    public void setTournamentRespons(TournamentResponse tournamentResponse) {
        this.tournamentResponse = tournamentResponse;
    }

    public void setUser(User user) {
        this.user = user;
    }

}

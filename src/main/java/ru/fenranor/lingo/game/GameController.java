package ru.fenranor.lingo.game;

import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.Statistic;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.game.response.TournamentResponse;
import ru.fenranor.lingo.game.model.Config;

/**
 * Process-wide holder of the current game session state, reached through getInstance(). Fields are
 * plain and unsynchronized, so callers on different threads see no ordering guarantees.
 */
public class GameController {

    private static final String GAME_USER = "game_user.json";
    private static final GameController instance = new GameController();

    public static GameController getInstance() {
        return instance;
    }

    /**
     * Starts non-null so getConfig() works before any server config arrives.
     */
    private Config config = new Config();
    private User user;
    private int languageId;
    private int uiLanguageId;
    private Game gameResult;
    private Statistic statistic;
    private TournamentResponse tournamentResponse;

    public Config getConfig() {
        return config;
    }

    /**
     * init() runs on the passed object after it is stored, so a null argument is stored and then
     * throws NullPointerException.
     */
    public void setConfig(Config config) {
        this.config = config;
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

    public Statistic getStatistic() {
        return statistic;
    }

    /**
     * Never returns null: without a stored response, each call hands out a fresh empty
     * TournamentResponse that is not kept, so changes to it are lost.
     */
    public TournamentResponse getTournamentResponse() {
        return tournamentResponse == null ? new TournamentResponse() : tournamentResponse;
    }

    public int getUiLanguageId() {
        return uiLanguageId;
    }

    public User getUser() {
        return user;
    }

    /**
     * Both ids are set together; until this is called both stay 0.
     */
    public void setLanguage(int languageId, int uiLanguageId) {
        this.languageId = languageId;
        this.uiLanguageId = uiLanguageId;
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

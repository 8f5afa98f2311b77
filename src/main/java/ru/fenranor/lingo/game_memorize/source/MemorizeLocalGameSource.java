package ru.fenranor.lingo.game_memorize.source;

import kotlin.Unit;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.model.LearnContent;
import rx.Observable;

/**
 * The memorize game played on the device, built the way the server builds an online one. A Java
 * interface: callers read the game as a property.
 */
public interface MemorizeLocalGameSource {
    /**
     * The component holds one instance, so this reads the game that the same component's initGame
     * set up.
     */
    Observable<Game> getGame();

    Observable<Unit> initGame(User user, LearnContent content);

    Observable<Unit> updateCardModes(String cardModes);

    /**
     * Timestamps are int, so a long millisecond clock value must be narrowed before it is passed
     * here.
     */
    Observable<Unit> updateEndTime(int timestamp);

    Observable<Unit> updateLooser(String looser);

    Observable<Unit> updatePercents(int percents);

    Observable<Unit> updateScores(int score);

    /**
     * Same int timestamp rule as updateEndTime.
     */
    Observable<Unit> updateStartTime(int timestamp);
}

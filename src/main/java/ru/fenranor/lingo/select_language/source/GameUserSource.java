package ru.fenranor.lingo.select_language.source;

import kotlin.Unit;
import ru.fenranor.lingo.game.game.model.User;
import rx.Observable;

/**
 * The game server's user the GameController holds (null before the game login). A Java interface:
 * callers read it both as user and getUser().
 */
public interface GameUserSource {
    Observable<User> getUser();

    Observable<String> getGameToken();

    /**
     * Called last when the dictionary changes, after the preferences, local user and controller
     * user are updated.
     */
    Observable<Unit> setDictionaryId(int langId);

    Observable<Unit> setUser(User user);

    Observable<Unit> updateUser(float gameLevel, float totalScore);
}

package ru.fenranor.lingo.game_memorize.source;

import kotlin.Unit;
import ru.fenranor.lingo.game.game.model.Answer;
import rx.Observable;

/**
 * The answers given in the running memorize game and the figures counted from them. A Java
 * interface: callers read wrongs and score as properties.
 */
public interface MemorizeAnswersSource {
    Observable<Unit> addAnswer(Answer answer);

    Observable<Integer> getWrongs();

    Observable<Integer> getScore();

    /**
     * The question count is passed in on each call; this interface does not hold it.
     */
    Observable<Integer> getPercents(int questionsCount);
}

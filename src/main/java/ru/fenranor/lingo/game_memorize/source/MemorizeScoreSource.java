package ru.fenranor.lingo.game_memorize.source;

import java.util.List;

import kotlin.Unit;
import ru.fenranor.lingo.game_memorize.model.MemorizeScore;
import ru.fenranor.lingo.model.LearnContent;
import rx.Observable;

/**
 * Memorize scores queued on the device until the server has them. A Java interface: callers read
 * the queue as a property.
 */
public interface MemorizeScoreSource {
    /**
     * Seven separate arguments make one queued request. wrongs and score are both int, so a
     * positional caller that swaps them still compiles.
     */
    Observable<Unit> addRequest(long userId, int dictId, String gameToken, int wrongs, int score, int timestamp,
                                LearnContent learnContent);

    Observable<List<MemorizeScore.Request>> getRequests();

    Observable<Unit> removeRequest(MemorizeScore.Request request);
}

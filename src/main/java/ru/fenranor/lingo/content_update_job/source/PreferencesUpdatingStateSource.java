package ru.fenranor.lingo.content_update_job.source;

import kotlin.Unit;
import rx.Observable;

/**
 * Where the content update stands: 1 idle, 2 downloading, 3 installing. A Java interface: callers
 * read the state both as updatingState and getUpdatingState().
 */
public interface PreferencesUpdatingStateSource {
    /**
     * In the shown implementation, this reads 1, idle, when nothing has been stored.
     */
    Observable<Integer> getUpdatingState();

    Observable<Unit> setUpdatingState(int state);
}

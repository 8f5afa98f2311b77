package ru.fenranor.lingo.sign_in.source;

import kotlin.Pair;
import rx.Observable;

/**
 * The signing pair the user calls send: first is rand_key, second is key.
 */
public interface KeySource {
    /**
     * The second half is derived from the first, so keep both halves of one emission together.
     */
    Observable<Pair<String, String>> getKeys();
}

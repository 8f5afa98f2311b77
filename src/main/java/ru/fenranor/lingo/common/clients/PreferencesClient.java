/*
 * The get and put overloads are chosen by the Java type of the default or value passed (int, long,
 * String or boolean), and each put completes with Unit. execute passes one editor to a
 * PreferencesExecutable so several changes go together.
 */
package ru.fenranor.lingo.common.clients;

import kotlin.Unit;
import rx.Observable;

/** Reads and writes the app's preferences (the file Settings uses) as observables. */
public interface PreferencesClient {
    Observable<Unit> execute(PreferencesExecutable executable);

    Observable<Integer> get(String key, int defaultValue);

    Observable<Long> get(String key, long defaultValue);

    Observable<String> get(String key, String defaultValue);

    Observable<Boolean> get(String key, boolean defaultValue);

    Observable<Unit> put(String key, int value);

    Observable<Unit> put(String key, long value);

    Observable<Unit> put(String key, String value);

    Observable<Unit> put(String key, boolean value);
}

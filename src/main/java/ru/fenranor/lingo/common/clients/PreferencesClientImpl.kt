/*
 * Wraps SharedPreferences reads and writes in Observables, so each runs only when subscribed.
 * Writes call commit, which blocks the subscribing thread until it finishes; its success flag is
 * dropped, so each write emits Unit either way. execute lets a caller stage several edits on one
 * Editor and commit them together.
 */
package ru.fenranor.lingo.common.clients

import android.content.SharedPreferences

import rx.Observable

class PreferencesClientImpl(
    private val preferences: SharedPreferences
) : PreferencesClient {

    override fun execute(executable: PreferencesExecutable): Observable<Unit> = Observable.fromCallable {
        // The caller's executable receives a fresh Editor and must return an Editor, which is
        // committed once.
        executable.execute(preferences.edit()).commit()
        Unit
    }

    override fun get(key: String, defaultValue: Int): Observable<Int> = Observable.fromCallable {
        // Reading a key stored with a different type throws ClassCastException, delivered as an
        // onError.
        preferences.getInt(key, defaultValue)
    }

    override fun get(key: String, defaultValue: Long): Observable<Long> = Observable.fromCallable {
        preferences.getLong(key, defaultValue)
    }

    /**
     * Typed nullable to match getString, whose result is platform-nullable.
     */
    override fun get(key: String, defaultValue: String): Observable<String?> = Observable.fromCallable {
        preferences.getString(key, defaultValue)
    }

    override fun get(key: String, defaultValue: Boolean): Observable<Boolean> = Observable.fromCallable {
        preferences.getBoolean(key, defaultValue)
    }

    override fun put(key: String, value: Int): Observable<Unit> = Observable.fromCallable {
        preferences.edit().putInt(key, value).commit()
        Unit
    }

    override fun put(key: String, value: Long): Observable<Unit> = Observable.fromCallable {
        preferences.edit().putLong(key, value).commit()
        Unit
    }

    override fun put(key: String, value: String): Observable<Unit> = Observable.fromCallable {
        preferences.edit().putString(key, value).commit()
        Unit
    }

    override fun put(key: String, value: Boolean): Observable<Unit> = Observable.fromCallable {
        preferences.edit().putBoolean(key, value).commit()
        Unit
    }
}

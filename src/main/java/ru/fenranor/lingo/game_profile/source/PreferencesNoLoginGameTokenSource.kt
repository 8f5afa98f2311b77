package ru.fenranor.lingo.game_profile.source

import rx.Observable

/**
 * The game token the server gave a player who has no account; empty when none was given.
 */
interface PreferencesNoLoginGameTokenSource {
    fun getToken(): Observable<String>

    /**
     * An empty token is stored as is and reads back as no token.
     */
    fun setToken(token: String): Observable<Unit>
}

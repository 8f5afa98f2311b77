package ru.fenranor.lingo.game_profile.source

import rx.Observable

/**
 * The nick the REST backend holds for a user; empty when the server did not answer with one.
 */
interface GetRemoteUserNameSource {
    /**
     * userId, randKey, key and languageCode go to the login service as given; nothing is checked
     * here.
     */
    fun getUserName(userId: Int, randKey: String, key: String, languageCode: String): Observable<String>
}

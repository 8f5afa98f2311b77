/*
 * Dagger module keeping the no-login game token as a string preference; reads and writes use the
 * same key.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.PreferencesClient

import rx.Observable

@Module
class PreferencesNoLoginGameTokenSourceImpl {

    /**
     * Same key as Settings.getNoLoginGameToken.
     */
    @Provides
    fun provide(preferencesClient: PreferencesClient): PreferencesNoLoginGameTokenSource = object : PreferencesNoLoginGameTokenSource {
        override fun getToken(): Observable<String> =
            preferencesClient.get("PREF_NO_LOGIN_GAME_TOKEN", "").map { it ?: "" }

        override fun setToken(token: String): Observable<Unit> =
            preferencesClient.put("PREF_NO_LOGIN_GAME_TOKEN", token)
    }
}

/*
 * Reads and writes user ids in preferences, and getUserId passes -1 as its default.
 * setDefaultUserId writes a separate key, which getUserId never reads.
 */
package ru.fenranor.lingo.splash.source

import kotlin.Unit
import ru.fenranor.lingo.common.clients.PreferencesClient
import rx.Observable

class ProvidedPreferencesUserSource(
        val preferencesClient: PreferencesClient
) : PreferencesUserSource {

    override fun getUserId(): Observable<Int> = preferencesClient.get("PREF_USER_ID", -1)

    override fun setDefaultUserId(value: Int): Observable<Unit> =
            preferencesClient.put("PREF_DEFAULT_USER_ID", value)

    override fun setUserId(value: Int): Observable<Unit> =
            preferencesClient.put("PREF_USER_ID", value)
}

/*
 * Dagger module that stores the social network id in preferences through PreferencesClient, under
 * a single SharedPreferencesSettings key.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.common.clients.PreferencesClient
import rx.Observable

@Module
class PreferencesSocialNetworkSourceImpl {

    @Provides
    fun providePreferencesSocialNetworkSource(preferencesClient: PreferencesClient): PreferencesSocialNetworkSource = object : PreferencesSocialNetworkSource {
        // Falls back to -1 when nothing is stored, the interface's value for no network.
        override fun getSocialNetworkId(): Observable<Int> = preferencesClient.get(SharedPreferencesSettings.PREF_SOCIAL_NETWORK_ID, -1)
        // Writes to the same key the getter reads.
        override fun setSocialNetworkId(id: Int): Observable<Unit> = preferencesClient.put(SharedPreferencesSettings.PREF_SOCIAL_NETWORK_ID, id)
    }
}

/*
 * Dagger module whose PreferencesUpdatedSource writes the updated flag under
 * SharedPreferencesSettings.PREF_UPDATED through PreferencesClient.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.common.clients.PreferencesClient
import rx.Observable

@Module
class PreferencesUpdatedSourceImpl {

    /**
     * The same flag Settings.isUpdated() reads.
     */
    @Provides
    fun provideUpdatedSource(preferencesClient: PreferencesClient): PreferencesUpdatedSource = object : PreferencesUpdatedSource {
        // Only a setter is offered here; the returned Observable comes straight from
        // PreferencesClient.put.
        override fun setUpdated(value: Boolean): Observable<Unit> = preferencesClient.put(SharedPreferencesSettings.PREF_UPDATED, value)
    }
}

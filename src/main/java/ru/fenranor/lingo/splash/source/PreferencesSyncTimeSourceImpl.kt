/*
 * Dagger module that keeps one sync time per user in preferences, reading and writing through
 * PreferencesClient.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import rx.Observable

@Module
class PreferencesSyncTimeSourceImpl {

    /**
     * One key per user, so switching accounts does not skip the other account's sync.
     */
    @Provides
    fun providePreferencesSyncTimeSource(preferencesClient: PreferencesClient): PreferencesSyncTimeSource = object : PreferencesSyncTimeSource {
        // The key is the prefix plus the id, so user 42 maps to PREF_SYNC_TIME_42; a missing key
        // yields 0.
        override fun getUserSyncTime(userId: Long): Observable<Int> = preferencesClient.get(SYNC_TIME_KEY + userId, 0)
        override fun setUserSyncTime(userId: Long, seconds: Int): Observable<Unit> = preferencesClient.put(SYNC_TIME_KEY + userId, seconds)
    }

    companion object {
        const val SYNC_TIME_KEY = "PREF_SYNC_TIME_"
    }
}

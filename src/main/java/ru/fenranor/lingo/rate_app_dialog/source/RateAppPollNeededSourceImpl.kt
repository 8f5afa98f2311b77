/*
 * Dagger module that keeps the rate-app poll flag under one preferences key: reads fall back to
 * true while the key is unset, and writes store the given flag under that same key.
 */
package ru.fenranor.lingo.rate_app_dialog.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.PreferencesClient

import rx.Observable

@Module
class RateAppPollNeededSourceImpl {

    @Provides
    fun provide(preferencesClient: PreferencesClient): RateAppPollNeededSource = object : RateAppPollNeededSource {
        override fun isNeeded(): Observable<Boolean> = preferencesClient.get(RATE_APP_POLL_NEEDED_KEY, true)

        override fun setNeeded(needed: Boolean): Observable<Unit> = preferencesClient.put(RATE_APP_POLL_NEEDED_KEY, needed)
    }

    companion object {
        private const val RATE_APP_POLL_NEEDED_KEY = "RATE_APP_POLL_NEEDED_KEY"
    }
}

/*
 * Dagger module that keeps the rate-app poll's shown time under one preferences key; the shownTime
 * getter builds a new read on each access, and an unset key reads as 0, while setShownTime writes
 * under the same key.
 */
package ru.fenranor.lingo.rate_app_dialog.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.PreferencesClient

import rx.Observable

@Module
class RateAppPollShownTimeSourceImpl {

    @Provides
    fun provide(preferencesClient: PreferencesClient): RateAppPollShownTimeSource = object : RateAppPollShownTimeSource {
        override val shownTime: Observable<Long>
            get() = preferencesClient.get(RATE_APP_POLL_SHOWN_TIME_KEY, 0L)

        override fun setShownTime(time: Long): Observable<Unit> = preferencesClient.put(RATE_APP_POLL_SHOWN_TIME_KEY, time)
    }

    companion object {
        private const val RATE_APP_POLL_SHOWN_TIME_KEY = "RATE_APP_POLL_SHOWN_TIME_KEY"
    }
}

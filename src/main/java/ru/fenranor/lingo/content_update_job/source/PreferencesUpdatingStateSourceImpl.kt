/*
 * Keeps the integer update state in preferences through PreferencesClient.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.PreferencesClient

import rx.Observable

@Module
class PreferencesUpdatingStateSourceImpl {

    @Provides
    fun provide(preferencesClient: PreferencesClient): PreferencesUpdatingStateSource = object : PreferencesUpdatingStateSource {
        // Gives 1, the idle state, when nothing is stored, so a fresh install starts idle.
        override fun getUpdatingState(): Observable<Int> = preferencesClient.get(PREF_UPDATING_STATE, 1)

        override fun setUpdatingState(state: Int): Observable<Unit> = preferencesClient.put(PREF_UPDATING_STATE, state)
    }

    companion object {
        /**
         * A key of its own, held here rather than in SharedPreferencesSettings.
         */
        const val PREF_UPDATING_STATE = "PREF_UPDATING_STATE"
    }
}

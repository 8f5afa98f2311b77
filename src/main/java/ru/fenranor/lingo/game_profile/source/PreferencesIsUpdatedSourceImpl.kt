package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.PreferencesClient

import rx.Observable

@Module
class PreferencesIsUpdatedSourceImpl {

    /**
     * Reads the flag that the content update sets (the same key as Settings.isUpdated).
     */
    @Provides
    fun provide(preferencesClient: PreferencesClient): PreferencesIsUpdatedSource = object : PreferencesIsUpdatedSource {
        // The default false means a fresh install or cleared preferences reads as not updated;
        // this key must stay equal to the one Settings uses.
        override fun isUpdated(): Observable<Boolean> = preferencesClient.get("PREF_UPDATED", false)
    }
}

/*
 * Dagger module that keeps the lobby's selected item as an Int under one preferences key, read and
 * written through PreferencesClient.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import rx.Observable

@Module
class PreferencesActionSelectSourceImpl {

    /**
     * Until the onboarding or the user picks one, the lobby opens on the games.
     */
    @Provides
    fun provide(preferencesClient: PreferencesClient): PreferencesActionSelectSource = object : PreferencesActionSelectSource {
        override fun getSelectedItem(): Observable<Int> = preferencesClient.get(SELECTED_ITEM_KEY, 2)
        override fun updateSelectedItem(id: Int): Observable<Unit> = preferencesClient.put(SELECTED_ITEM_KEY, id)
    }

    companion object {
        /**
         * Used by both the getter and the setter, so a value put by updateSelectedItem is what
         * getSelectedItem reads back.
         */
        const val SELECTED_ITEM_KEY = "PREF_ACTION_SELECTED_ITEM"
    }
}

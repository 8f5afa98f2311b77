package ru.fenranor.lingo.game_profile.source

import rx.Observable

/**
 * Whether the latest content update has been installed.
 */
interface PreferencesIsUpdatedSource {
    /**
     * Emits one value: false until the content update has stored the flag.
     */
    fun isUpdated(): Observable<Boolean>
}

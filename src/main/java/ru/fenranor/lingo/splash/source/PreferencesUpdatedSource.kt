package ru.fenranor.lingo.splash.source

import rx.Observable

/**
 * Whether the content has been updated from the server since install.
 */
interface PreferencesUpdatedSource {
    /**
     * This interface only writes the flag; nothing here reads it back.
     */
    fun setUpdated(value: Boolean): Observable<Unit>
}

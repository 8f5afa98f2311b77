package ru.fenranor.lingo.upload_avatar.source

import rx.Observable

/**
 * File name of the local copy of the last picked avatar; empty when there is none.
 */
interface PreferencesAvatarLocalNameSource {
    fun getName(): Observable<String>

    /**
     * Setting an empty name marks that no local copy exists.
     */
    fun setName(name: String): Observable<Unit>
}

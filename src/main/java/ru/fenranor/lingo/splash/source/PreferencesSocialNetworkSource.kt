package ru.fenranor.lingo.splash.source

import rx.Observable

/**
 * The social network the user signed in with: 3 Google, 4 Facebook, -1 none.
 */
interface PreferencesSocialNetworkSource {
    fun getSocialNetworkId(): Observable<Int>
    /**
     * getSocialNetworkId falls back to -1 when nothing was stored.
     */
    fun setSocialNetworkId(id: Int): Observable<Unit>
}

package ru.fenranor.lingo.common.source.premium

import rx.Observable

/**
 * The premium flag the app keeps locally.
 */
interface PremiumLocalSource {
    /**
     * Reading and writing are both Observables, so storage can run off the main thread.
     */
    fun isPremium(): Observable<Boolean>
    fun setPremium(value: Boolean): Observable<Unit>
}

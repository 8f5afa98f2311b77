package ru.fenranor.lingo.rate_app_dialog.source

import rx.Observable

/**
 * Whether the rate-app prompt may still be offered; true until the user rated or it was shown for
 * the last time.
 */
interface RateAppPollNeededSource {
    /**
     * Emits true while nothing has been stored yet.
     */
    fun isNeeded(): Observable<Boolean>

    fun setNeeded(needed: Boolean): Observable<Unit>
}

package ru.fenranor.lingo.splash.source

import rx.Observable

/**
 * The signed-in user's server id; -1 is the guest.
 */
interface PreferencesUserSource {
    /**
     * This id is an Int, while ControllerUserSource.getUserId and the sync-time keys use Long.
     */
    fun getUserId(): Observable<Int>
    fun setUserId(value: Int): Observable<Unit>
    fun setDefaultUserId(value: Int): Observable<Unit>
}

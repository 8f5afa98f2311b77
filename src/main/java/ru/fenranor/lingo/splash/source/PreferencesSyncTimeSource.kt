package ru.fenranor.lingo.splash.source

import rx.Observable

/**
 * When each user last synced with the server, in seconds; 0 for never.
 */
interface PreferencesSyncTimeSource {
    /**
     * userId is a Long here but an Int in PreferencesUserSource and ApplyDBSource.
     */
    fun getUserSyncTime(userId: Long): Observable<Int>
    fun setUserSyncTime(userId: Long, seconds: Int): Observable<Unit>
}

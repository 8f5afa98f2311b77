package ru.fenranor.lingo.splash.source

import rx.Observable

/**
 * Whether the shipped images still need unpacking; status 3 means done.
 */
interface UnpackZipStatusSource {
    fun isUnpackNeeded(): Observable<Boolean>
    /**
     * Writes the done status, so later checks no longer read the default 0.
     */
    fun setUnpackDone(): Observable<Unit>
}

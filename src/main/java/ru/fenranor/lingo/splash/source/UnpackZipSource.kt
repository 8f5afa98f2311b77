package ru.fenranor.lingo.splash.source

import rx.Observable

interface UnpackZipSource {
    /**
     * Emits one Unit once the images are written; a read or write failure arrives as an error.
     */
    fun unpackZip(): Observable<Unit>
}

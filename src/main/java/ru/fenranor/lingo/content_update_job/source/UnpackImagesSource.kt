package ru.fenranor.lingo.content_update_job.source

import android.net.Uri

import rx.Observable

/**
 * Unpacks a downloaded image pack into the image store; emits whether every image was written.
 */
interface UnpackImagesSource {
    /**
     * Emits false, rather than an error, when some image was not written.
     */
    fun unpackImages(uri: Uri): Observable<Boolean>
}

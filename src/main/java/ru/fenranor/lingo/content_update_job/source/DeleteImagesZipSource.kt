package ru.fenranor.lingo.content_update_job.source

import rx.Observable

/**
 * Removes the downloaded image pack once it is unpacked; emits whether a file was deleted.
 */
interface DeleteImagesZipSource {
    /**
     * Emits false when nothing exists at the path or the file could not be removed.
     */
    fun deleteImagesZip(path: String): Observable<Boolean>
}

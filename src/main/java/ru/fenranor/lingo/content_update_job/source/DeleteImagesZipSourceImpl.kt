/*
 * Deletes the file at the given path once subscribed and emits File.delete's result, so a missing
 * file gives false rather than an error.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import java.io.File

import rx.Observable

@Module
class DeleteImagesZipSourceImpl {

    @Provides
    fun provide(): DeleteImagesZipSource = object : DeleteImagesZipSource {
        override fun deleteImagesZip(path: String): Observable<Boolean> = Observable.fromCallable { File(path).delete() }
    }
}

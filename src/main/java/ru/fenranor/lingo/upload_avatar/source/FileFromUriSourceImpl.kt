package ru.fenranor.lingo.upload_avatar.source

import android.content.Context
import android.net.Uri

import dagger.Module
import dagger.Provides

import java.io.File
import java.io.FileNotFoundException

import rx.Observable

@Module
class FileFromUriSourceImpl {

    /**
     * Overwrites the file with the uri's bytes and emits it; an uri the resolver cannot open is an
     * error.
     */
    @Provides
    fun provide(context: Context): FileFromUriSource = object : FileFromUriSource {
        override fun convert(uri: Uri, file: File): Observable<File> =
            Observable.fromCallable {
                // openInputStream can return null, so that case becomes an error instead of a null
                // dereference.
                val input = context.contentResolver.openInputStream(uri)
                    ?: throw FileNotFoundException(uri.toString())
                // Both streams close even if the copy throws; a failed copy leaves a partial file.
                input.use { inp -> file.outputStream().use { inp.copyTo(it) } }
                file
            }
    }
}

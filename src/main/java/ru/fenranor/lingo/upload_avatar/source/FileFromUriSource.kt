package ru.fenranor.lingo.upload_avatar.source

import android.net.Uri

import java.io.File

import rx.Observable

/**
 * Copies what a content uri points at into a local file.
 */
interface FileFromUriSource {
    /**
     * Emits the same file it was given, once it has been filled.
     */
    fun convert(uri: Uri, file: File): Observable<File>
}

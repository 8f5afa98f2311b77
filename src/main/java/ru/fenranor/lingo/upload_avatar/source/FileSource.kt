package ru.fenranor.lingo.upload_avatar.source

import java.io.File

import rx.Observable

/**
 * Files of the picked avatar in the app's pictures folder.
 */
interface FileSource {
    fun createNewFile(): Observable<File>

    fun deleteFile(file: File): Observable<Unit>

    /**
     * name is a bare file name, resolved inside the same pictures folder.
     */
    fun getFile(name: String): Observable<File>
}

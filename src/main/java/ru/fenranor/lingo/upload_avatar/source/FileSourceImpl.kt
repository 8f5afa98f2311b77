/*
 * Builds a FileSource whose operations run inside Observable.fromCallable, so no disk work happens
 * until subscription. Created and looked-up files live in the app's external pictures directory.
 */
package ru.fenranor.lingo.upload_avatar.source

import android.content.Context
import android.os.Environment

import java.io.File

import rx.Observable

object FileSourceImpl {

    fun provide(context: Context): FileSource = object : FileSource {

        override fun createNewFile(): Observable<File> =
            Observable.fromCallable {
                val root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                // The name is the current time in milliseconds plus ".jpg". The Boolean from
                // createNewFile is ignored, so an existing file with that name is returned as is.
                return@fromCallable File(root, "${System.currentTimeMillis()}.jpg").apply {
                    createNewFile()
                }
            }

        override fun deleteFile(file: File): Observable<Unit> =
            Observable.fromCallable {
                // The Boolean result of delete is dropped, so a missing file still emits Unit.
                file.delete()
                Unit
            }

        override fun getFile(name: String): Observable<File> =
            Observable.fromCallable {
                val root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                return@fromCallable File(root, name)
            }
    }
}

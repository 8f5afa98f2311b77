/*
 * Image file helpers: one writes a bitmap to a file as a deferred Observable, and one picks a
 * compression format for a content URI from its first bytes. The write runs only on subscription
 * and keeps the first failure from compressing or closing. It reports that failure as an
 * Observable error rather than throwing it.
 */
package ru.fenranor.lingo.common

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import rx.Observable

val PNG_HEADER = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0xD, 0xA, 0x1A, 0xA)

fun Bitmap.fromBitmapToFile(dst: File, format: Bitmap.CompressFormat, quality: Int): Observable<File>
        = Observable.defer {
    var error: Throwable? = null
    var out: OutputStream? = null
    try {
        out = BufferedOutputStream(FileOutputStream(dst))
        this.compress(format, quality, out)
        out.flush()
    } catch (e: Exception) {
        error = e
    } finally {
        try {
            out?.close()
        } catch (e: IOException) {
            // A failed close only counts when writing itself succeeded
            if (error == null) error = e
        }

    }
    if (error != null) {
        Observable.error(error)
    } else {
        Observable.just(dst)
    }
}


@Throws(IOException::class)
fun Uri.getMimeType(context: Context): Bitmap.CompressFormat {
    val header = ByteArray(8)
    BufferedInputStream(context.contentResolver.openInputStream(this)).use { inputStream ->
        inputStream.read(header)
        // Any URI whose first eight bytes differ from PNG_HEADER is treated as JPEG, whatever its
        // real format.
        return if (header.contentEquals(PNG_HEADER))
            Bitmap.CompressFormat.PNG
        else
            Bitmap.CompressFormat.JPEG
    }
}

/*
 * Dagger module whose UnpackZipSource streams images.zip from the app assets and writes each entry
 * under Consts.PATH_TO_IMAGES, creating folders as needed and overwriting existing files.
 */
package ru.fenranor.lingo.splash.source

import android.content.Context
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.zip.ZipInputStream
import ru.fenranor.lingo.model.Consts
import rx.Observable

@Module
class UnpackZipSourceImpl {

    /**
     * Unpacks the card images shipped in the assets into Consts.PATH_TO_IMAGES, where the image
     * loaders read them as plain files.
     */
    @Provides
    fun provideUnpackZipSource(context: Context): UnpackZipSource = object : UnpackZipSource {
        // Deferred until subscription; an IO or security failure stops the loop and reaches the
        // subscriber as onError, leaving already written files in place.
        override fun unpackZip(): Observable<Unit> = Observable.fromCallable {
            val dir = File(Consts.PATH_TO_IMAGES)
            ZipInputStream(context.assets.open(IMAGES_ZIP)).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val file = File(dir, entry.name)
                    // entries may not leave the images folder
                    if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) throw SecurityException(entry.name)
                    if (entry.isDirectory) file.mkdirs()
                    else {
                        // A file entry may come before its folder entry, so parent folders are
                        // made here too.
                        file.parentFile?.mkdirs()
                        // copyTo stops at the end of the current entry, because ZipInputStream
                        // signals end of stream at each entry boundary.
                        file.outputStream().use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
        }
    }

    companion object {
        const val IMAGES_ZIP = "images.zip"
    }
}

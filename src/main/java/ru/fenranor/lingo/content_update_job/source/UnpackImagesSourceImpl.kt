package ru.fenranor.lingo.content_update_job.source

import android.content.Context
import android.net.Uri

import dagger.Module
import dagger.Provides

import java.io.File

import ru.fenranor.lingo.Utils

import rx.Observable

@Module
class UnpackImagesSourceImpl {

    /**
     * The download manager hands the pack over as a content URI, so it is copied out through the
     * content resolver and then unpacked as a file (into Consts.PATH_TO_IMAGES).
     */
    @Provides
    fun provide(context: Context): UnpackImagesSource = object : UnpackImagesSource {
        override fun unpackImages(uri: Uri): Observable<Boolean> {
            // A fixed name in the cache dir, so each run overwrites the previous copy; the file is
            // deleted once the unpack completes or fails.
            val zip = File(context.cacheDir, "images_update.zip")
            return Observable.fromCallable {
                // With !!, a null stream from the resolver fails the observable instead of writing
                // an empty zip.
                context.contentResolver.openInputStream(uri)!!.use { input ->
                    zip.outputStream().use { input.copyTo(it) }
                }
                zip.path
            }
                    .concatMap { Utils.unpackZipFileObservable(it) }
                    .doOnTerminate { zip.delete() }
        }
    }
}

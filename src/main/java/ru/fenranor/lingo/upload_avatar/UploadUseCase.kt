/*
 * Turns a picked image into a saved avatar file. A content Uri is first copied into a new file.
 * The file is then downscaled and rewritten in its own MIME type, its name and the current time
 * are stored, and the image cache is cleared. Every step is chained with concatMap, so each starts
 * only after the previous one emits, and the work runs lazily on whatever scheduler the caller
 * subscribes on.
 */
package ru.fenranor.lingo.upload_avatar

import android.app.Application
import android.net.Uri
import java.io.File
import javax.inject.Inject
import ru.fenranor.lingo.common.BitmapUtils
import ru.fenranor.lingo.common.fromBitmapToFile
import ru.fenranor.lingo.common.getMimeType
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.ClearImageCacheSource
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSource
import ru.fenranor.lingo.upload_avatar.source.FileSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource
import rx.Observable

@ViewScope
class UploadUseCase @Inject constructor(private val application: Application,
                                        private val fileSource: FileSource,
                                        private val fileFromUriSource: FileFromUriSource,
                                        private val preferencesAvatarLocalNameSource: PreferencesAvatarLocalNameSource,
                                        private val preferencesAvatarUploadTimeSource: PreferencesAvatarUploadTimeSource,
                                        private val clearImageCacheSource: ClearImageCacheSource) {

    fun processFile(file: File): Observable<File> {
        // The MIME type is read first, so the rewritten image keeps the format of the input.
        return Observable.fromCallable {
            Uri.fromFile(file).getMimeType(application.applicationContext)
        }.concatMap { mimeType ->
            // Downscale to at most 1080x1080 before writing back
            Observable.fromCallable { BitmapUtils.myScaleBitmap(file.path, 1080, 1080) }
                    .concatMap { it.fromBitmapToFile(file, mimeType, 100) }
        }.concatMap { f ->
            preferencesAvatarLocalNameSource.setName(file.name)
                    .concatMap { preferencesAvatarUploadTimeSource.setTime(System.currentTimeMillis()) }
                    .concatMap { clearImageCacheSource.clearImageCache() }
                    .map { f }
        }
    }

    fun processUri(uri: Uri): Observable<File> {
        return Observable.just(uri)
                .concatMap { fileSource.createNewFile() }
                .concatMap { file ->
                    fileFromUriSource.convert(uri, file)
                            .concatMap { processFile(file) }
                }
    }
}

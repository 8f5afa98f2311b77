package ru.fenranor.lingo.content_download

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource

/**
 * View scoped, but it holds only the id source; blocks the caller until the stored id emits.
 */
@ViewScope
class ContentDownloadUseCase @Inject constructor(private val preferencesDownloadIdSource: PreferencesDownloadIdSource) {

    /**
     * The stored id of the image pack download, read at once (callers are download callbacks).
     */
    fun getDownloadId(): Long = preferencesDownloadIdSource.downloadId.toBlocking().first()
}

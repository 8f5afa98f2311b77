/*
 * Keeps the image pack download id in preferences through PreferencesClient.
 */
package ru.fenranor.lingo.content_download_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.common.clients.PreferencesClient

import rx.Observable

@Module
class PreferencesDownloadIdSourceImpl {

    /**
     * Same key as Settings.getDownloadId.
     */
    @Provides
    fun providePreferencesSyncTimeSource(preferencesClient: PreferencesClient): PreferencesDownloadIdSource = object : PreferencesDownloadIdSource {
        // Gives -1 when no id is stored; each access to the getter builds a new read observable.
        override val downloadId: Observable<Long>
            get() = preferencesClient.get(SharedPreferencesSettings.PREF_DOWNLOAD_ID, -1L)

        // Stores the id exactly as given, with no check against -1.
        override fun setDownloadId(downloadId: Long): Observable<Unit> =
                preferencesClient.put(SharedPreferencesSettings.PREF_DOWNLOAD_ID, downloadId)
    }
}

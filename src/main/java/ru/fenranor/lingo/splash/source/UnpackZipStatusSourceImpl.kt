/*
 * Dagger module that backs the unpack status source with PreferencesClient, keeping the status as
 * an Int under UNPACK_STATUS_KEY.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import rx.Observable

@Module
class UnpackZipStatusSourceImpl {

    @Provides
    fun provideUnpackZipSource(preferencesClient: PreferencesClient): UnpackZipStatusSource = object : UnpackZipStatusSource {
        // Reads with 0 as the default argument and leaves UnpackNeededCheck to decide from the
        // stored number.
        override fun isUnpackNeeded(): Observable<Boolean> =
                preferencesClient.get(UNPACK_STATUS_KEY, 0).map { UnpackNeededCheck(it) }
        override fun setUnpackDone(): Observable<Unit> = preferencesClient.put(UNPACK_STATUS_KEY, UNPACK_DONE)
    }

    companion object {
        const val UNPACK_STATUS_KEY = "PREF_UNPACK_ZIP_STATUS"
        const val UNPACK_DONE = 3
    }
}

/*
 * Keeps the content timestamp in preferences through PreferencesClient.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.common.clients.PreferencesClient

import rx.Observable

@Module
class PreferencesUpdateTimeSourceImpl {

    /**
     * Same key as Settings.getLastUpdateTime, so the old code and the update check read one value.
     */
    @Provides
    fun provide(preferencesClient: PreferencesClient): PreferencesUpdateTimeSource = object : PreferencesUpdateTimeSource {
        // Gives 0 when nothing was ever stored; each access to the getter builds a new read.
        override val updateTime: Observable<Long>
            get() = preferencesClient.get(SharedPreferencesSettings.PREF_LAST_UPDATE_TIME, 0L)

        // Stores the time as given, with no range check.
        override fun setUpdateTime(time: Long): Observable<Unit> =
                preferencesClient.put(SharedPreferencesSettings.PREF_LAST_UPDATE_TIME, time)
    }
}

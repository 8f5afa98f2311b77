package ru.fenranor.lingo.content_update_job.source

import rx.Observable

/**
 * The timestamp of the content the app holds, as the update server gave it; -1 asks for an update.
 */
interface PreferencesUpdateTimeSource {
    val updateTime: Observable<Long>

    /**
     * Overwrites the single stored value; earlier timestamps are not kept.
     */
    fun setUpdateTime(time: Long): Observable<Unit>
}

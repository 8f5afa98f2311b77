package ru.fenranor.lingo.upload_avatar.source

import rx.Observable

/**
 * When the last avatar upload was queued, in milliseconds; 0 when none is pending.
 */
interface PreferencesAvatarUploadTimeSource {
    fun getTime(): Observable<Long>

    /**
     * Setting 0 marks that no upload is pending.
     */
    fun setTime(time: Long): Observable<Unit>
}

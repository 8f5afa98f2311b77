/*
 * Stores the avatar upload time as a Long in preferences under one fixed key. getTime passes 0L as
 * the default, and both calls return the PreferencesClient's Observable directly.
 */
package ru.fenranor.lingo.upload_avatar.source

import rx.Observable

import ru.fenranor.lingo.common.clients.PreferencesClient

object PreferencesAvatarUploadTimeSourceImpl {

    private const val UPLOAD_TIME_KEY = "UPLOAD_TIME_KEY"

    fun provide(preferencesClient: PreferencesClient): PreferencesAvatarUploadTimeSource =
        object : PreferencesAvatarUploadTimeSource {

            override fun getTime(): Observable<Long> = preferencesClient.get(UPLOAD_TIME_KEY, 0L)

            override fun setTime(time: Long): Observable<Unit> = preferencesClient.put(UPLOAD_TIME_KEY, time)
        }
}

/*
 * Stores the local avatar file name in preferences under one fixed key. getName passes an empty
 * string as the default, and both calls return the PreferencesClient's Observable directly.
 */
package ru.fenranor.lingo.upload_avatar.source

import rx.Observable

import ru.fenranor.lingo.common.clients.PreferencesClient

object PreferencesAvatarLocalNameSourceImpl {

    private const val AVATAR_NAME_KEY = "AVATAR_NAME_KEY"

    fun provide(preferencesClient: PreferencesClient): PreferencesAvatarLocalNameSource =
        object : PreferencesAvatarLocalNameSource {

            override fun getName(): Observable<String> = preferencesClient.get(AVATAR_NAME_KEY, "")

            override fun setName(name: String): Observable<Unit> = preferencesClient.put(AVATAR_NAME_KEY, name)
        }
}

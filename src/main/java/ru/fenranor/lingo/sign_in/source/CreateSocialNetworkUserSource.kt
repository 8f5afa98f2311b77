/*
 * Creates an account on the login service for a social network user; the response may be null.
 */
package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.app.api.models.LoginUserResponse
import rx.Observable

interface CreateSocialNetworkUserSource {
    fun createUser(socialNetworkName: String, socialNetworkUserId: String?, deviceKey: String, deviceID: String, languageCode: String): Observable<LoginUserResponse?>
}

/*
 * Declares social-network login by network name and nullable user id, with device key, device id
 * and language.
 */
package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.app.api.models.LoginUserResponse
import rx.Observable

interface LoginSocialNetworkUserSource {
    fun loginUser(socialNetworkName: String, socialNetworkUserId: String?, deviceKey: String, deviceID: String, languageCode: String): Observable<LoginUserResponse?>
}

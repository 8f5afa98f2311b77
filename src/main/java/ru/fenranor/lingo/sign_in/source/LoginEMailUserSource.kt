/*
 * Declares e-mail login: credentials, a key id and key, and UI language go in, and a possibly null
 * server reply comes out.
 */
package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.app.api.models.LoginUserResponse
import rx.Observable

interface LoginEMailUserSource {
    fun loginUser(email: String, password: String, keyId: String, key: String, uiLang: String): Observable<LoginUserResponse?>
}

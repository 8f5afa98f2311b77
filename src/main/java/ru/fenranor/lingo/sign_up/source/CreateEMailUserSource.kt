/*
 * Declares e-mail sign-up: e-mail, nick, password, sk1, sk2 and language go in, and a nullable
 * server reply comes out.
 */
package ru.fenranor.lingo.sign_up.source

import ru.fenranor.lingo.app.api.models.LoginUserResponse
import rx.Observable

interface CreateEMailUserSource {
    fun createUser(email: String, nick: String, password: String, sk1: String, sk2: String, languageCode: String): Observable<LoginUserResponse?>
}

/*
 * Declares a password restore request by e-mail, emitting a nullable server reply.
 */
package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.app.api.models.LoginUserResponse
import rx.Observable

interface RestorePasswordSource {
    fun restorePassword(email: String): Observable<LoginUserResponse?>
}

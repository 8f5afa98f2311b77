/*
 * Provides RestorePasswordSource by passing the e-mail straight to LoginService.restorePassword;
 * the Observable it returns, with its errors and any null reply, goes back untouched.
 */
package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.common.clients.REST.LoginService
import rx.Observable

@Module
class RestorePasswordSourceImpl {

    @Provides
    fun provideRestorePasswordSource(client: LoginService): RestorePasswordSource = object : RestorePasswordSource {
        override fun restorePassword(email: String): Observable<LoginUserResponse?> = client.restorePassword(email)
    }
}

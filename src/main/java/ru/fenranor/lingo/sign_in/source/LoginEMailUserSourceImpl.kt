/*
 * Provides LoginEMailUserSource as a thin object that passes every argument, in the same order, to
 * LoginService.loginUser and returns its Observable unchanged, so no mapping or error handling
 * happens here.
 */
package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.common.clients.REST.LoginService
import rx.Observable

@Module
class LoginEMailUserSourceImpl {

    @Provides
    fun provideLoginEMailUserSource(client: LoginService): LoginEMailUserSource = object : LoginEMailUserSource {
        override fun loginUser(email: String, password: String, keyId: String, key: String, uiLang: String): Observable<LoginUserResponse?> =
                client.loginUser(email, password, keyId, key, uiLang)
    }
}

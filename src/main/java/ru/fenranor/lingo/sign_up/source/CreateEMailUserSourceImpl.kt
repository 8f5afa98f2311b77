/*
 * Provides CreateEMailUserSource over LoginService, passing the six arguments to createUser in
 * their declared order and returning its Observable as is.
 */
package ru.fenranor.lingo.sign_up.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.common.clients.REST.LoginService
import rx.Observable

@Module
class CreateEMailUserSourceImpl {

    /**
     * sk1 and sk2 are the rand_key/key pair of the KeySource.
     */
    @Provides
    fun provideCreateEMailUserSource(loginService: LoginService): CreateEMailUserSource = object : CreateEMailUserSource {
        // Argument order must match LoginService.createUser. All six are Strings, so a swap would
        // still compile.
        override fun createUser(email: String, nick: String, password: String, sk1: String, sk2: String, languageCode: String): Observable<LoginUserResponse?> =
                loginService.createUser(email, nick, password, sk1, sk2, languageCode)
    }
}

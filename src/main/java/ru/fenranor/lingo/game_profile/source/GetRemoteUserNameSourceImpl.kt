/*
 * Dagger module that builds the user name source over LoginService. getUserName requests the user
 * with its four arguments unchanged and maps the reply through UserNickExtractor.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.REST.LoginService

import rx.Observable

@Module
class GetRemoteUserNameSourceImpl {

    @Provides
    fun provide(loginService: LoginService): GetRemoteUserNameSource = object : GetRemoteUserNameSource {
        override fun getUserName(userId: Int, randKey: String, key: String, languageCode: String): Observable<String> =
            loginService.getUser(userId, randKey, key, languageCode).map(UserNickExtractor)
    }
}

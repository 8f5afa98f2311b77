/*
 * Provides CreateSocialNetworkUserSource as a thin pass-through that forwards every argument
 * unchanged, in the same order, to LoginService.createSocialNetworkUser.
 */
package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.common.clients.REST.LoginService
import rx.Observable

@Module
class CreateSocialNetworkUserSourceImpl {

    @Provides
    fun provideCreateSocialNetworkUserSource(client: LoginService): CreateSocialNetworkUserSource = object : CreateSocialNetworkUserSource {
        // The nullable network user id and the nullable response pass through as they are, with no
        // checks here.
        override fun createUser(socialNetworkName: String, socialNetworkUserId: String?, deviceKey: String, deviceID: String, languageCode: String): Observable<LoginUserResponse?> =
                client.createSocialNetworkUser(socialNetworkName, socialNetworkUserId, deviceKey, deviceID, languageCode)
    }
}

package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.common.clients.REST.LoginService
import rx.Observable

@Module
class LoginSocialNetworkUserSourceImpl {

    /**
     * The key pair goes out as rand_key and key, the network name ("fb"/"gp") and id as network and soc_id.
     */
    @Provides
    fun provideLoginSocialNetworkUserSource(client: LoginService): LoginSocialNetworkUserSource = object : LoginSocialNetworkUserSource {
        // This forwards to loginSocialNetworkUser, not createSocialNetworkUser. The two argument
        // lists are identical, so mixing them up would still compile.
        override fun loginUser(socialNetworkName: String, socialNetworkUserId: String?, deviceKey: String, deviceID: String, languageCode: String): Observable<LoginUserResponse?> =
                client.loginSocialNetworkUser(socialNetworkName, socialNetworkUserId, deviceKey, deviceID, languageCode)
    }
}

/*
 * Signs a user in through a social network. It reads the keys and the UI language code together,
 * then sends a social login request that uses the keys as device key and device id. On a success
 * it fetches the user's email and hands off to OnLoginUserSuccessUseCase. Server errors and null
 * responses are emitted as status 2 results, not as stream errors.
 */
package ru.fenranor.lingo.sign_in.usecase

import javax.inject.Inject
import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSource
import ru.fenranor.lingo.sign_in.source.KeySource
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSource
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSource
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import rx.Observable

@ViewScope
class SocialSignInUseCase @Inject constructor(internal val onLoginUserSuccessUseCase: OnLoginUserSuccessUseCase,
                                              private val onCreateUserSuccessUseCase: OnCreateUserSuccessUseCase,
                                              private val keySource: KeySource,
                                              private val preferencesUILanguageSource: PreferencesUILanguageSource,
                                              private val userEMailSocialSource: UserEMailSocialSource,
                                              private val createSocialNetworkUserSource: CreateSocialNetworkUserSource,
                                              private val preferencesSocialNetworkSource: PreferencesSocialNetworkSource,
                                              private val loginSocialNetworkUserSource: LoginSocialNetworkUserSource) {
    /**
     * The social network id is saved after the login chain emits any result, so it is also saved
     * for status 2 failures.
     */
    fun signInSocialNetworkUser(networkName: String, networkId : Int, socialPerson: SocialPerson): Observable<SignInResultDTO> =
    /* @formatter:off */Observable.zip(keySource.getKeys(),
                    preferencesUILanguageSource.getLanguageCode(),
                    { keys, languageCode -> Pair(keys, languageCode) })
            .concatMap {
                logInSocialNetworkUser(networkName, networkId, socialPerson, it.second)
            }
            .concatMap { res ->
                preferencesSocialNetworkSource.setSocialNetworkId(networkId).map { res }
            }
            /* @formatter:on */


    private fun logInSocialNetworkUser(networkName : String, networkId: Int, socialPerson: SocialPerson, languageCode: String) : Observable<SignInResultDTO>
    /* @formatter:off */ = keySource.getKeys()
            .concatMap { loginSocialNetworkUserSource.loginUser(
                    socialNetworkName = networkName,
                    socialNetworkUserId = socialPerson.id,
                    deviceKey = it.first,
                    deviceID = it.second,
                    languageCode = languageCode) }
            .concatMap {
                // The response is nullable, so the status is read through safe calls before a
                // branch is chosen.
                loginUserResponse: LoginUserResponse? ->
                // Server status 1 is a success, 0 is an error reported by the server
                when (loginUserResponse?.response?.status) {
                    1 -> {
                        // The email comes from the social network lookup, not from the server
                        // response.
                        userEMailSocialSource.getUserEmail(networkId, socialPerson)
                                .concatMap {
                                    // This expects a status 1 response to carry user, user_id and
                                    // nick. If any of them is null, !! throws, and the throw
                                    // reaches subscribers as an error.
                                    onLoginUserSuccessUseCase.onLoginSuccess(loginUserResponse!!.response!!.user!!.user_id!!, it, loginUserResponse.response!!.user!!.nick!!)
                                }
                    }
                    // Status 0 carries the server's error text, and every other case uses a fixed
                    // message.
                    0 ->
                        Observable.just(SignInResultDTO(status = 2, message = loginUserResponse?.response?.error))
                    else ->
                        Observable.just(SignInResultDTO(status = 2, message = "response is null!"))
                }
            }
            /* @formatter:on */
}

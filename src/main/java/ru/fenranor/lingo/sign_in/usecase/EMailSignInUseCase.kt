/*
 * Signs a user in with email and password against the server and turns the reply into a
 * SignInResultDTO. The stored keys and the UI language code are zipped into one pair that feeds
 * the login request. Each SignInResultDTO, success or error, then goes through a write of -1 as
 * the social network id before it is emitted.
 */
package ru.fenranor.lingo.sign_in.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.model.SignInResultDTO.Companion.STATUS_ERROR
import ru.fenranor.lingo.sign_in.source.KeySource
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSource
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource

import rx.Observable

@ViewScope
class EMailSignInUseCase @Inject constructor(
        private val onLoginUserSuccessUseCase: OnLoginUserSuccessUseCase,
        private val keySource: KeySource,
        private val preferencesUILanguageSource: PreferencesUILanguageSource,
        private val loginEMailUserSource: LoginEMailUserSource,
        private val preferencesSocialNetworkSource: PreferencesSocialNetworkSource) {

    // Авторизация в бэке Lingoapp-а.
    fun logInEmailUser(email: String, password: String): Observable<SignInResultDTO> = keySource.getKeys()
            .zipWith(preferencesUILanguageSource.getLanguageCode(), { keys, uiLang -> Pair(keys, uiLang) })
            .concatMap { param ->
                loginEMailUserSource.loginUser(email = email, password = password, keyId = param.first.first, key = param.first.second, uiLang = param.second)
                        .concatMap(fun (response): Observable<SignInResultDTO>? {
                            // Safe calls send a null reply, or a reply without an inner response,
                            // to the else branch with its fixed message; status 0 passes on the
                            // server's own error text.
                            when (response?.response?.status) {
                                // The user id and nick come from the server reply, while the email
                                // is the caller's own input.
                                1    -> return onLoginUserSuccessUseCase.onLoginSuccess(
                                        remoteUserId  = response.response.user.user_id,
                                        email         = email,
                                        name          = response.response.user.nick
                                )

                                0    -> return Observable.just(SignInResultDTO(STATUS_ERROR, response.response?.error))
                                else -> return Observable.just(SignInResultDTO(STATUS_ERROR, "response is null!"))
                            }
                        })
            }
            .concatMap(fun (dto: SignInResultDTO): Observable<SignInResultDTO> = preferencesSocialNetworkSource.setSocialNetworkId(-1).map { dto })
}

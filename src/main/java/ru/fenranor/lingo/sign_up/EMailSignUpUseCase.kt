/*
 * Registers a new user by email and turns the server's reply into a SignInResultDTO stream. It
 * pairs each emitted key pair from KeySource with the UI language code and passes both key halves
 * and the language to the create-user request. A successful reply runs the post-creation use case
 * before emitting a result. Failures are emitted as data with status 2 rather than as errors.
 */
package ru.fenranor.lingo.sign_up

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.source.KeySource
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource

import rx.Observable

@ViewScope
class EMailSignUpUseCase @Inject constructor(private val onCreateUserSuccessUseCase: OnCreateUserSuccessUseCase,
                                             private val createEMailUserSource: CreateEMailUserSource,
                                             private val keySource: KeySource,
                                             private val preferencesUILanguageSource: PreferencesUILanguageSource) {
    fun signUpEmailUser(email: String, nick: String, password: String): Observable<SignInResultDTO> {
        // zipWith pairs the n-th key emission with the n-th language emission, so one sign-up
        // attempt happens per matched pair and the stream ends when either source completes.
        return with(keySource.keys.zipWith(preferencesUILanguageSource.languageCode) { keyPair, languageCode -> keyPair to languageCode }) {
            // concatMap runs the create-user requests one after another in emission order.
            return@with concatMap { (keyPair, languageCode): Pair<Pair<String, String>, String> ->
                val sk1 = keyPair.first
                val sk2 = keyPair.second
                return@concatMap createEMailUserSource.createUser(email, nick, password, sk1, sk2, languageCode)
                    .concatMap { response ->
                        // status 1: user created, status 0: server reported an error
                        when (response?.response?.status) {
                            1 -> {
                                // The status can only read 1 if both response and
                                // response.response are non-null, so the `!!` here cannot throw.
                                return@concatMap onCreateUserSuccessUseCase.onCreateUserSuccess(response.response!!.user_id, email)
                                    .map { SignInResultDTO() }
                            }
                            // The else branch below also covers statuses other than 0 and 1,
                            // reporting them with the same null-response message.
                            0 -> return@concatMap Observable.just(SignInResultDTO(2, response?.response?.error))
                            else -> return@concatMap Observable.just(SignInResultDTO(2, "response is null!"))
                        }
                    }
            }
        }
    }
}

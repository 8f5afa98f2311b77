/*
 * Completes a successful remote login: it reads the stored user id and dictionary id together,
 * gets or adds the local user record, saves that record's id as the current user and then runs the
 * controller login. Each step starts only after the previous one emits, through concatMap, and the
 * chain ends with a result holding the given name.
 */
package ru.fenranor.lingo.sign_in.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.source.DBUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase
import rx.Observable

@ViewScope
class OnLoginUserSuccessUseCase @Inject constructor(private val controllerLoginUseCase: ControllerLoginUseCase,
                                                    private val dbUserSource: DBUserSource,
                                                    private val preferencesUserSource: PreferencesUserSource,
                                                    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource){

    /**
     * The last argument to getOrAddUser is true when the stored user id differs from remoteUserId,
     * so stored 5 and remote 7 gives true. The stored id is then replaced by the local record's
     * id, not by remoteUserId.
     */
    fun onLoginSuccess(remoteUserId: Int, email: String, name: String): Observable<SignInResultDTO> =
            Observable.zip(preferencesUserSource.getUserId(),
                    preferencesDictionaryLanguageSource.getDictionaryId(),
                    { currentUserId, dictionaryLanguageId -> Pair(currentUserId, dictionaryLanguageId) })
                    .concatMap { dbUserSource.getOrAddUser(remoteUserId.toLong(), email, it.second, it.first != remoteUserId) }
                    .concatMap { preferencesUserSource.setUserId(it.id.toInt()) }
                    .concatMap { controllerLoginUseCase.login() }
                    .map { SignInResultDTO(name) }

}

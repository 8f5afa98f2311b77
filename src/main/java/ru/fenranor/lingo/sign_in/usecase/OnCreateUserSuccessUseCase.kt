/*
 * Ties a newly created server account to a local user and then logs in. It reads the stored
 * dictionary id, then gets or adds the local user with recalc set, then saves that user's local id
 * as the current user. The controller login's output becomes the result, and concatMap starts each
 * step only after the previous one emits.
 */
package ru.fenranor.lingo.sign_in.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.source.DBUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase

import rx.Observable

@ViewScope
class OnCreateUserSuccessUseCase @Inject constructor(
        private val controllerLoginUseCase: ControllerLoginUseCase,
        private val dbUserSource: DBUserSource,
        private val preferencesUserSource: PreferencesUserSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource) {

    /**
     * The remote id is widened to Long for the database call, and the local id is narrowed to Int
     * for preferences.
     */
    fun onCreateUserSuccess(remoteUserId: Int, email: String) = preferencesDictionaryLanguageSource.getDictionaryId()
            .concatMap { dictId -> dbUserSource.getOrAddUser(remoteUserId.toLong(), email, dictId, true)}
            .concatMap { users -> preferencesUserSource.setUserId(users.id.toInt())}
            .concatMap { controllerLoginUseCase.login() }
}

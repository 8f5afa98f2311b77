package ru.fenranor.lingo.select_language

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.sign_in.source.DBUserSource
import ru.fenranor.lingo.splash.source.ControllerUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource

import rx.Observable

/**
 * Scoped to ViewScope, so each component built with that scope keeps one instance of this use case
 * for its whole life.
 */
@ViewScope
class SelectLanguageUseCase @Inject constructor(
        private val preferencesUILanguageSource: PreferencesUILanguageSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val gameUserSource: GameUserSource,
        private val dbUserSource: DBUserSource,
        private val controllerUserSource: ControllerUserSource
) {

    /**
     * Stores the language as the native language (type 1) or as the dictionary (any other type).
     * Emits true when the stored language changed, false when it was already the chosen one.
     */
    fun selectLanguage(langId: Int, type: Int): Observable<Boolean> =
            if (type == 1) selectUILanguage(langId) else selectDictionary(langId)

    /**
     * Writes only when the chosen id differs from the stored one; an equal id emits false and
     * leaves the preference untouched. concatMap waits for each write to finish, so results arrive
     * in the order the ids were read.
     */
    private fun selectUILanguage(langId: Int): Observable<Boolean> =
            preferencesUILanguageSource.languageId.concatMap { current ->
                if (current == langId) Observable.just(false)
                else preferencesUILanguageSource.setLanguage(langId).map { true }
            }

    /**
     * The dictionary is written to the preferences, the local user (whose statistics are then
     * recomputed for it), the app's Controller and the game user.
     */
    private fun selectDictionary(langId: Int): Observable<Boolean> =
            preferencesDictionaryLanguageSource.dictionaryId.concatMap { current ->
                if (current == langId) Observable.just(false)
                else preferencesDictionaryLanguageSource.setDictionary(langId)
                        .concatMap { controllerUserSource.getAuthUserId() }
                        .concatMap { userId -> dbUserSource.getOrAddUser(userId.toLong(), "", langId, true) }
                        .concatMap { user -> controllerUserSource.setUser(user) }
                        .concatMap { gameUserSource.setDictionaryId(langId) }
                        .map { true }
            }
}

/*
 * Builds one SettingsDTO from preferences, a server list of language titles, and the database
 * user. The dictionary language's title comes from finding the stored dictionary id among the
 * server titles and taking its name keyed by the current UI language id. Observable.zip pairs the
 * six streams by position, so it emits once every stream has emitted. It stops at the shortest
 * stream or at the first error. deleteAccount only emits true and calls none of the injected
 * sources.
 */
package ru.fenranor.lingo.settings

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSource
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource
import ru.fenranor.lingo.settings.model.SettingsDTO
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable
import rx.Single

@ViewScope
class SettingsUseCase @Inject constructor(
        private val dbUserUseCase: GetDBUserUseCase,
        private val preferencesRemindSource: PreferencesRemindSource,
        private val preferencesUILanguageSource: PreferencesUILanguageSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val languageTitlesSource: LanguageTitlesSource
) {

    fun getSettings(): Observable<SettingsDTO> {
        val languageName = preferencesUILanguageSource.languageName
        // Name of the dictionary language, as spelled in the current UI language
        val languageTitle = preferencesDictionaryLanguageSource.dictionaryId
                .concatMap { languageId ->
                    preferencesUILanguageSource.languageId
                            .concatMap { curLanguageId ->
                                languageTitlesSource.titlesFromServer
                                        .map { titles -> titles.find { it.lang_id == languageId.toLong() }?.names?.get(curLanguageId.toString()) }
                            }
                }
        val remindDays = preferencesRemindSource.remindDays
        val remindHours = preferencesRemindSource.remindHours
        val remindMinutes = preferencesRemindSource.remindMinutes
        val userId = dbUserUseCase.getUser().map { it.id }

        // Example: dictionary id 5 and UI language id 2 select the title whose lang_id is 5, then
        // its names entry under "2". If either is missing, title is null and becomes an empty
        // string.
        return Observable.zip(languageName, languageTitle, remindDays, remindHours, remindMinutes,
                userId, {text, title, days, hours, minutes, id ->
            SettingsDTO(text, title ?: "", days, hours, minutes, id)
        })
    }

    fun deleteAccount(): Single<Boolean> {
        return Single.just(true)
    }
}

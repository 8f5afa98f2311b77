/*
 * Fetches radio videos for the user's stored dictionary and UI languages and keeps only the
 * entries whose language matches the dictionary.
 */
package ru.fenranor.lingo.radio_dialog

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO
import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource

import rx.Observable

@ViewScope
class RadioDialogUseCase @Inject constructor(private val radioListRemoteSource: RadioListRemoteSource,
                                             private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
                                             private val preferencesUILanguageSource: PreferencesUILanguageSource) {

    /**
     * zip waits until both preference sources emit, then pairs them as (dictionary id, UI language
     * id). Example: ids 3 and 1 query getRadioList(3, 1), and returned entries with languages_id
     * 3, 5, 3 become one list of two items.
     */
    fun getRadioList(): Observable<List<RadioVideoDTO>> =
            Observable.zip<Int, Int, Pair<Int, Int>>(preferencesDictionaryLanguageSource.dictionaryId, preferencesUILanguageSource.languageId, { first: Int, second: Int -> Pair(first, second) })
                .concatMap { idPair -> radioListRemoteSource.getRadioList(idPair.first, idPair.second)
                        .concatMap { Observable.from(it.data) }
                        // keep only entries in the dictionary language
                        .filter { it.languages_id == idPair.first }
                        .toList() }
}

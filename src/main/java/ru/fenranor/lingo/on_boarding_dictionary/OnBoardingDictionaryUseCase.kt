/*
 * Runs the on-boarding dictionary choice as one chained Rx stream. It reads the chosen dictionary
 * pair from its source and makes sure a user record exists for the authenticated user id. It then
 * compares the stored preference dictionary id with the chosen one. The resulting DTO carries the
 * pair's two values and a flag telling whether the stored dictionary had to be written. Every step
 * uses concatMap, so inner streams are subscribed one after another and their emissions keep their
 * order.
 */
package ru.fenranor.lingo.on_boarding_dictionary

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_dictionary.model.OnBoardingDictionaryDTO
import ru.fenranor.lingo.on_boarding_dictionary.source.OnBoardingDictionarySource
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.sign_in.source.DBUserSource
import ru.fenranor.lingo.splash.source.ControllerUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource

import rx.Observable

@ViewScope
class OnBoardingDictionaryUseCase @Inject constructor(
    private val onBoardingDictionarySource: OnBoardingDictionarySource,
    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
    private val gameUserSource: GameUserSource,
    private val dbUserSource: DBUserSource,
    private val controllerUserSource: ControllerUserSource
) {

    fun selectDictionary() : Observable<OnBoardingDictionaryDTO> {
        // The user lookup and preference check run inside this lambda so that every later step can
        // still read the dictionary pair.
        return onBoardingDictionarySource.getDictionary()
            .concatMap { dictionary ->
                controllerUserSource.getAuthUserId()
                    .concatMap { id -> dbUserSource.getOrAddUser(id.toLong(), "", dictionary.first, true) }
                    .concatMap { preferencesDictionaryLanguageSource.getDictionaryId() }
                    .concatMap {
                        // A null stored id never matches, so a first run always takes the write
                        // branch below.
                        if (it != null && it == dictionary.first) {
                            Observable.just(OnBoardingDictionaryDTO(dictionary.first, dictionary.second, false))
                        } else {
                            // The preference is written first and the game user's id second, and
                            // each DTO with flag true is built from the second write's emissions;
                            // an error in either write ends the stream with that error.
                            preferencesDictionaryLanguageSource.setDictionary(dictionary.first)
                                .concatMap { gameUserSource.setDictionaryId(dictionary.first) }
                                .map { OnBoardingDictionaryDTO(dictionary.first, dictionary.second, true) }
                        }
                    }
            }
    }

    /**
     * Passes straight to the source without touching preferences or the user records.
     */
    fun updateDictionary(dictId: Int, dictCode: String) = onBoardingDictionarySource.updateDictionary(dictId, dictCode)

}

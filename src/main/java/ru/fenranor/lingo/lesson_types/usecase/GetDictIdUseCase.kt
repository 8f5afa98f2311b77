/*
 * Passes through the injected preferences source's dictionaryId Observable unchanged, so
 * subscribers get exactly its values and errors; one instance per ViewScope.
 */
package ru.fenranor.lingo.lesson_types.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource

import rx.Observable

@ViewScope
class GetDictIdUseCase @Inject constructor(
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource
) {

    /**
     * The id of the dictionary language the user learns.
     */
    fun getDictId(): Observable<Int> = preferencesDictionaryLanguageSource.dictionaryId
}

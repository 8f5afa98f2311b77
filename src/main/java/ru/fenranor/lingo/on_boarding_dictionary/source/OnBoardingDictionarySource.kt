package ru.fenranor.lingo.on_boarding_dictionary.source

import rx.Observable

/**
 * The learning language picked on the onboarding list, before it is stored.
 */
interface OnBoardingDictionarySource {
    /**
     * The language is stored by both id and code, so callers must pass a matching pair.
     */
    fun updateDictionary(langId: Int, langCode: String): Observable<Unit>
    /**
     * The pair is the id and the code, the same two values that updateDictionary takes.
     */
    fun getDictionary(): Observable<Pair<Int, String>>
    fun getDictionaryId(): Observable<Int>
}

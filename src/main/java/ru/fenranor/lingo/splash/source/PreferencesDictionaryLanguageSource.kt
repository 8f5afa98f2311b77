package ru.fenranor.lingo.splash.source

import rx.Observable

/**
 * Reactive access to the stored dictionary language.
 */
interface PreferencesDictionaryLanguageSource {

    val dictionaryId: Observable<Int>

    val dictionaryCode: Observable<String>

    val dictionaryName: Observable<String>

    fun setDictionary(langId: Int): Observable<Unit>

}

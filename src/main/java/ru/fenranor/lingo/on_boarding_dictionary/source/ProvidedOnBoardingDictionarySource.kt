/*
 * Wraps reads and writes of the shared dictionary storage's langId and langCode in single-item
 * Observables. Each callable runs on the Android main thread, and results reach subscribers on the
 * io scheduler.
 */
package ru.fenranor.lingo.on_boarding_dictionary.source

import ru.fenranor.lingo.common.clients.storage.OnBoardingDictionaryStorage

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ProvidedOnBoardingDictionarySource(val onBoardingDictionaryStorage: OnBoardingDictionaryStorage) : OnBoardingDictionarySource {

    /**
     * Both fields are set in one callable, so Unit is emitted only after the pair is written.
     * Nothing runs until something subscribes.
     */
    override fun updateDictionary(langId: Int, langCode : String): Observable<Unit> =
            Observable.fromCallable { onBoardingDictionaryStorage.langId = langId; onBoardingDictionaryStorage.langCode = langCode }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
    override fun getDictionary(): Observable<Pair<Int, String>> =
            Observable.fromCallable { Pair(onBoardingDictionaryStorage.langId, onBoardingDictionaryStorage.langCode) }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())

    override fun getDictionaryId(): Observable<Int> =
            Observable.fromCallable { onBoardingDictionaryStorage.langId }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
}

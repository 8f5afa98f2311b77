/*
 * Refreshes lesson configuration for the dictionary language stored in preferences. For each of
 * three content kinds (cards, words and phrases) it fetches the remote config and applies it
 * locally. The three fetch-and-apply chains subscribe on io threads, so they run side by side. Zip
 * then joins them into one signal.
 */
package ru.fenranor.lingo.splash.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.splash.source.LessonConfigLocalSource
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class LessonConfigUseCase @Inject constructor(
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val lessonConfigLocalSource: LessonConfigLocalSource,
        private val lessonConfigRemoteSource: LessonConfigRemoteSource
) {
    /**
     * Zip emits Unit only after each chain has emitted; if any chain completes without emitting,
     * nothing is emitted. onErrorReturn turns an error from the dictionary lookup or from any
     * chain into a single Unit. Callers therefore get the same signal either way, and chains that
     * ran before the error may already have applied their config.
     */
    fun refreshLessonConfig(): Observable<Unit> =
            preferencesDictionaryLanguageSource.getDictionaryId()
                    .concatMap { dictId ->
                        Observable.zip(
                                lessonConfigRemoteSource.getConfig(dictId, LearnContent.CARDS.i)
                                        .concatMap { pages ->
                                            lessonConfigLocalSource.applyConfig(LearnContent.CARDS.i, pages)
                                        }.subscribeOn(Schedulers.io()),
                                lessonConfigRemoteSource.getConfig(dictId, LearnContent.WORDS.i)
                                        .concatMap { pages ->
                                            lessonConfigLocalSource.applyConfig(LearnContent.WORDS.i, pages)
                                        }.subscribeOn(Schedulers.io()),
                                lessonConfigRemoteSource.getConfig(dictId, LearnContent.PHRASES.i)
                                        .concatMap { pages ->
                                            lessonConfigLocalSource.applyConfig(LearnContent.PHRASES.i, pages)
                                        }.subscribeOn(Schedulers.io()),
                                { _, _, _ -> Unit }
                        )
                    }
                    .onErrorReturn { Unit } // ignore errors from here
}

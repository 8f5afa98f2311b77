/*
 * Gives the result content screen the stored dictionary language id as an Observable; dictId has a
 * getter and no backing field, so each read asks PreferencesDictionaryLanguageSource again.
 */
package ru.fenranor.lingo.lesson_statistics_content

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource

import rx.Observable

@ViewScope
class LessonStatisticsContentUseCase @Inject constructor(
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource
) {
    /** The dictionary language, which picks the grade icons' grading system. */
    val dictId: Observable<Int>
        get() = preferencesDictionaryLanguageSource.dictionaryId
}

/*
 * Reads and stores the slide order setting by passing both calls to the preference source;
 * @ViewScope makes one instance per component.
 */
package ru.fenranor.lingo.lesson_slides_order

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSource

import rx.Observable

@ViewScope
class LessonSlidesOrderUseCase @Inject constructor(
        private val preferencesSlidesOrderSource: PreferencesSlidesOrderSource
) {
    fun getSlidesOrder(): Observable<Int> = preferencesSlidesOrderSource.getOrder()

    fun setSlidesOrder(order: Int): Observable<Unit> = preferencesSlidesOrderSource.setOrder(order)
}

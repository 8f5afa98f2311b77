package ru.fenranor.lingo.lesson_slides_order.source

import rx.Observable

/**
 * The order a lesson shows its slides in: 2 natural, 1 random.
 */
interface PreferencesSlidesOrderSource {
    fun getOrder(): Observable<Int>

    /**
     * Takes the same order codes that getOrder emits.
     */
    fun setOrder(order: Int): Observable<Unit>
}

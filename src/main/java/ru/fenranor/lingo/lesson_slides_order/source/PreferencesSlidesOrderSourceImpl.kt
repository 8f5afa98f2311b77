/*
 * Reads and writes the slides order in preferences, always under one shared key. getOrder passes 2
 * as the client's second argument.
 */
package ru.fenranor.lingo.lesson_slides_order.source

import ru.fenranor.lingo.common.clients.PreferencesClient

import rx.Observable

class PreferencesSlidesOrderSourceImpl {
    fun provide(preferencesClient: PreferencesClient): PreferencesSlidesOrderSource = object : PreferencesSlidesOrderSource {
        override fun getOrder(): Observable<Int>
                = preferencesClient.get("ORDER_KEY", 2)

        override fun setOrder(order: Int): Observable<Unit>
                = preferencesClient.put("ORDER_KEY", order)
    }
}

/*
 * Reactive count of stored slides, emitted as a Long.
 */
package ru.fenranor.lingo.splash.source

import rx.Observable

interface SlidesCountSource {
    fun getSlidesCount(): Observable<Long>
}

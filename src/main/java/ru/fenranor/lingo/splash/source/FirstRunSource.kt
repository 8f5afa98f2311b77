/*
 * Reactive read and write of the flag that marks the first run.
 */
package ru.fenranor.lingo.splash.source

import rx.Observable

interface FirstRunSource {
    fun isFirstRun(): Observable<Boolean>
    fun setFirstRun(value: Boolean): Observable<Unit>
}

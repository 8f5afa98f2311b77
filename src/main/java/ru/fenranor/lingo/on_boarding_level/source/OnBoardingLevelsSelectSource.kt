/*
 * Contract for reading and saving the chosen onboarding level's id.
 */
package ru.fenranor.lingo.on_boarding_level.source

import rx.Observable

interface OnBoardingLevelsSelectSource {
    fun getSelected(): Observable<String>
    fun select(id: String): Observable<Unit>
}

package ru.fenranor.lingo.on_boarding_level.source

import rx.Observable

/**
 * Whether the user has finished the onboarding.
 */
interface OnBoardingPassedSource {
    fun getPassed(): Observable<Boolean>
    /**
     * It takes no argument, so through this interface the flag can only be set, never cleared.
     */
    fun updatePassed(): Observable<Unit>
}

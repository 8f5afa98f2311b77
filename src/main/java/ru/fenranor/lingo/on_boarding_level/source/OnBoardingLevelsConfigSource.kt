package ru.fenranor.lingo.on_boarding_level.source

import rx.Observable

/**
 * Which lobby item ("game" or "lessons") a level starts with.
 */
interface OnBoardingLevelsConfigSource {
    /**
     * The value comes from remote config, so it can change without an app update.
     */
    fun getGameProfileItem(levelId: String): Observable<String>
}

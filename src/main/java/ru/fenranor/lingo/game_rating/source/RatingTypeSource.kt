package ru.fenranor.lingo.game_rating.source

import rx.Observable

/**
 * Which rating the screen shows: the games' (false) or the tournament's (true).
 */
interface RatingTypeSource {
    fun isTournament(): Observable<Boolean>

    /**
     * tournament has the same meaning as isTournament's value: true selects the tournament rating.
     */
    fun updateType(tournament: Boolean): Observable<Unit>
}

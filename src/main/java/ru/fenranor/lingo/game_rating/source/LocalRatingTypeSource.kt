/*
 * In-memory tournament flag, false until updateType's Observable runs; defer makes isTournament
 * read it at subscription time.
 */
package ru.fenranor.lingo.game_rating.source

import rx.Observable

class LocalRatingTypeSource : RatingTypeSource {

    @Volatile private var tournament = false

    override fun isTournament(): Observable<Boolean> = Observable.defer {
        Observable.just(tournament)
    }

    override fun updateType(tournament: Boolean): Observable<Unit> = Observable.fromCallable {
        this.tournament = tournament
    }
}

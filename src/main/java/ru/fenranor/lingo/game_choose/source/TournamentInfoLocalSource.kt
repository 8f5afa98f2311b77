package ru.fenranor.lingo.game_choose.source

import ru.fenranor.lingo.game.game.response.TournamentResponse

import rx.Observable

/**
 * Keeps the last tournament state for the screens that read it without asking the server.
 */
interface TournamentInfoLocalSource {
    /**
     * Emits once the state is kept, and nothing happens until it is subscribed.
     */
    fun cache(tournamentResponse: TournamentResponse): Observable<Unit>
}

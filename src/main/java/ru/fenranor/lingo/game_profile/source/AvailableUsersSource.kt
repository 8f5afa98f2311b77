package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.model.User

import rx.Observable

/**
 * The players the game server lists as free to be invited.
 */
interface AvailableUsersSource {
    /**
     * No retry or caching here; the result comes straight from the REST client.
     */
    fun getUsers(): Observable<Result<List<User>>>
}

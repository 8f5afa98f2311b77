/*
 * Loads invitable players by zipping the server's available users with a token derived from the
 * stored game user. Each pair is expanded through FilteredUsersObservable with concatMap, which
 * keeps order. toList then gathers the results and emits once, only after the upstream completes.
 */
package ru.fenranor.lingo.game_invite

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_profile.source.AvailableUsersSource
import ru.fenranor.lingo.select_language.source.GameUserSource

import rx.Observable

@ViewScope
class GameInviteUseCase @Inject constructor(
    private val availableUsersSource: AvailableUsersSource,
    private val gameUserSource: GameUserSource
) {

    /**
     * The players the server lists as available, less the player himself (matched by game token).
     */
    fun loadUsers(): Observable<List<User>> = Observable.zip(
        availableUsersSource.getUsers(),
        gameUserSource.user.map { UserToGameToken(it) },
        { result, token -> ResultWithToken(result, token) }
    )
        .concatMap { FilteredUsersObservable(it) }
        .toList()
}

/*
 * Pairs the user list from a Result with a token, producing the input FilteredUsersObservable
 * expects.
 */
package ru.fenranor.lingo.game_invite

import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.model.User

internal object ResultWithToken: (Result<List<User>>, String?) -> Pair<List<User>, String?> {
    override fun invoke(result: Result<List<User>>, token: String?): Pair<List<User>, String?> {
        return Pair(result.data, token)
    }
}

/*
 * Keeps a user only if its game_token differs from the pair's token.
 */
package ru.fenranor.lingo.game_invite

import ru.fenranor.lingo.game.game.model.User

internal class NotSameTokenFilter(val result: Pair<List<User>, String?>) : (User) -> Boolean {
    override fun invoke(user: User): Boolean = user.game_token != result.second
}

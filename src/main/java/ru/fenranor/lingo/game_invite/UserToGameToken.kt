/*
 * Maps a nullable user to its game_token, or null when absent.
 */
package ru.fenranor.lingo.game_invite

import ru.fenranor.lingo.game.game.model.User

internal object UserToGameToken: (User?) -> String? {
    override fun invoke(user: User?): String? {
        return user?.game_token
    }
}

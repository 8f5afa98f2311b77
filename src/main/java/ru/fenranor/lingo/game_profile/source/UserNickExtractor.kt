/*
 * Maps a login response to the user's nick, or to an empty string when status isn't 1.
 */
package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.app.api.models.LoginUserResponse

internal object UserNickExtractor : (LoginUserResponse) -> String {
    override fun invoke(response: LoginUserResponse): String =
        if (response.response.status == 1) response.response.user.nick else ""
}

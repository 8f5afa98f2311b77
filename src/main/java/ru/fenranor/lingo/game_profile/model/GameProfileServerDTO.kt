/*
 * Wraps a server event for the game profile screen as its name plus optional details: a reconnect
 * attempt count, users, statistics and a socket.io Ack. Any field left out defaults to 0 or null.
 */
package ru.fenranor.lingo.game_profile.model

import io.socket.client.Ack

import ru.fenranor.lingo.game.game.model.Statistic
import ru.fenranor.lingo.game.game.model.User

class GameProfileServerDTO(
        val event: String,
        val onReconnectAttemptCount: Int = 0,
        val newUser: User? = null,
        val curUser: User? = null,
        val statistic: Statistic? = null,
        val inviteUser: User? = null,
        val ack: Ack? = null
) {
    companion object {
        const val ALREADY_CONNECTED = "ALREADY_CONNECTED"
    }
}

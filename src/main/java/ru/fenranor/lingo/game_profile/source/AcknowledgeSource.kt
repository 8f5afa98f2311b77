package ru.fenranor.lingo.game_profile.source

import io.socket.client.Ack

import rx.Observable

/**
 * Answers a game server event that expects an acknowledgement.
 */
interface AcknowledgeSource {
    /**
     * args are handed to ack.call separately and in the given order.
     */
    fun acknowledge(ack: Ack, vararg args: Any): Observable<Unit>
}

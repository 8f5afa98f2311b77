package ru.fenranor.lingo.common.source

import rx.Observable

/**
 * The game token of the player an invite is with (sent or received), kept by the game server client.
 */
interface ServerInviteTokenSource {
    /**
     * Emits the token held now; setting it replaces what later reads see.
     */
    fun getInviteToken(): Observable<String>

    fun setInviteToken(inviteToken: String): Observable<Unit>
}

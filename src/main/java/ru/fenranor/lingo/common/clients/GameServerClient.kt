package ru.fenranor.lingo.common.clients

import ru.fenranor.lingo.game.game.GameServer

import rx.Observable

/**
 * The game's socket.io connection: every server event, by name with its raw arguments, comes out of
 * connect(); send() emits one game event with its payload.
 */
interface GameServerClient {
    /**
     * Every operation returns an Observable, so token access and disconnect compose with the event
     * stream.
     */
    fun connect(): Observable<GameServerResponse>

    fun disconnect(): Observable<Unit>

    fun send(event: GameServer.Event, content: Any): Observable<Unit>

    fun getToken(): Observable<String>

    fun setToken(inviteToken: String): Observable<Unit>

    fun isConnected(): Observable<Boolean>
}

/*
 * Implements the same client contract by delegating connect, disconnect, send and isConnected to
 * the GameServer singleton, handing it the shared subject so its events reach connect's
 * subscribers. Tokens are not kept.
 */
package ru.fenranor.lingo.common.clients

import ru.fenranor.lingo.game.game.GameServer

import rx.Observable
import rx.subjects.PublishSubject

class GameServerClientLegacy(
    val gameServerSubject: PublishSubject<GameServerResponse>
) : GameServerClient {

    override fun connect(): Observable<GameServerResponse> = Observable
        .fromCallable {
            // The subject is passed in before connect is called.
            GameServer.getInstance().setSubject(gameServerSubject)
            GameServer.getInstance().connect()
            Unit
        }
        .concatMap { gameServerSubject.onBackpressureBuffer() }

    override fun disconnect(): Observable<Unit> = Observable.fromCallable {
        GameServer.getInstance().disconnect()
    }.map {}

    override fun send(event: GameServer.Event, content: Any): Observable<Unit> = Observable.fromCallable {
        GameServer.getInstance().send(event, content)
    }.map {}

    /**
     * No token is stored here, so this never reflects setToken.
     */
    override fun getToken(): Observable<String> = Observable.fromCallable { "" }

    override fun isConnected(): Observable<Boolean> = Observable.fromCallable { GameServer.getInstance().isConnected }

    /**
     * The argument is discarded.
     */
    override fun setToken(inviteToken: String): Observable<Unit> = Observable.fromCallable { }
}

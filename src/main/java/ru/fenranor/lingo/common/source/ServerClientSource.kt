/*
 * Rx contract over the game server connection. Every operation, including connection state and
 * converting a string argument into an instance of a given class, returns an Observable for
 * callers to compose.
 */
package ru.fenranor.lingo.common.source

import ru.fenranor.lingo.common.clients.GameServerResponse
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game.game.model.User

import rx.Observable

interface ServerClientSource {
    fun connect(): Observable<GameServerResponse>

    fun disconnect(): Observable<Unit>

    fun isConnected(): Observable<Boolean>

    fun normalizeGame(game: Game, user: User?): Observable<Game>

    fun send(event: GameServer.Event, content: Any): Observable<Unit>

    fun <T> transformContent(arg: String, cl: Class<T>): Observable<T>
}

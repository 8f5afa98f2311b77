/*
 * Game server source that passes connect, disconnect, connection status and send straight to
 * GameServerClient. It also wraps two local steps, user normalisation and Gson parsing, in
 * deferred Observables. Those two steps run only on subscription, and any exception they throw
 * reaches subscribers as onError.
 */
package ru.fenranor.lingo.common.source

import com.google.gson.Gson

import ru.fenranor.lingo.common.clients.GameServerClient
import ru.fenranor.lingo.common.clients.GameServerResponse
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game.game.model.User

import rx.Observable

class ServerClientSourceImplProvide(
    private val gameServerClient: GameServerClient,
    private val gson: Gson
) : ServerClientSource {

    override fun connect(): Observable<GameServerResponse> =
        gameServerClient.connect()

    override fun disconnect(): Observable<Unit> =
        gameServerClient.disconnect()

    override fun isConnected(): Observable<Boolean> =
        gameServerClient.isConnected()

    override fun normalizeGame(game: Game, user: User?): Observable<Game> =
        Observable.fromCallable {
            // With no user the game passes through unchanged; a null result from normalizeUsers
            // also falls back to the original game.
            user?.let {
                game.normalizeUsers(user)
            } ?: run {
                game
            }
        }

    override fun send(event: GameServer.Event, content: Any): Observable<Unit> =
        gameServerClient.send(event, content)

    override fun <T> transformContent(arg: String, cl: Class<T>): Observable<T> =
        Observable.fromCallable {
            gson.fromJson(arg, cl)
        }

}

/*
 * Opens a Socket.IO connection and forwards socket lifecycle events and every GameServer.Event
 * into a shared PublishSubject, which connect then streams to its subscriber. Setup is deferred
 * until subscription, so the connected check runs each time connect is subscribed rather than when
 * it is called. A missing or disconnected socket is first disconnected, then replaced, wired with
 * listeners and connected. An existing connected socket is reused, and the caller just joins the
 * subject. send, disconnect and isConnected act on whichever socket connect last created.
 */
package ru.fenranor.lingo.common.clients

import com.google.gson.Gson

import io.socket.client.IO
import io.socket.client.Socket

import org.json.JSONObject

import ru.fenranor.lingo.game.game.GameServer

import rx.Observable
import rx.subjects.PublishSubject

class GameServerClientImpl(
    val gson: Gson,
    val options: IO.Options,
    val gameServerSubject: PublishSubject<GameServerResponse>
) : GameServerClient {

    /**
     * Volatile because connect, send and isConnected may run on different Rx threads and must see
     * the latest socket.
     */
    @Volatile
    private var socket: Socket? = null

    @Volatile
    private var inviteToken: String = ""

    override fun connect(): Observable<GameServerResponse> = Observable
        .defer<Unit> {
            // A socket that exists but has dropped is treated the same as no socket and rebuilt.
            if (socket == null || socket?.connected() != true) {
                // Disconnecting first closes any previous socket before the field is overwritten;
                // with no socket it just emits Unit.
                disconnect()
                    .concatMap {
                        Observable.fromCallable {
                            socket = IO.socket(ServerAddress.of("https://api.wordplay.example:4430/"), options)

                            // Clearing listeners ensures the socket starts with none before the
                            // forwarding handlers below are attached.
                            socket?.off()
                            // Forward socket lifecycle events and game events to the subject
                            arrayOf(
                                "open",
                                "close",
                                "packet",
                                "error",
                                "reconnect",
                                "reconnect_error",
                                "reconnect_failed",
                                "reconnect_attempt",
                                "transport",
                                "connect",
                                "disconnect",
                                "connect_error",
                                "message",
                                "upgradeError",
                                "flush",
                                "drain",
                                "handshake",
                                "upgrading",
                                "upgrade",
                                "packet",
                                "packetCreate",
                                "heartbeat",
                                "data",
                            ).forEach { event ->
                                socket?.on(event) {
                                    // Each response carries the event name plus the raw listener
                                    // arguments, unparsed.
                                    gameServerSubject.onNext(GameServerResponse(event, it))
                                }
                            }
                            // Game events are registered under each enum value's toString, the
                            // same name send uses when emitting.
                            GameServer.Event.values().forEach { event ->
                                socket?.on(event.toString()) {
                                    gameServerSubject.onNext(GameServerResponse(event.toString(), it))
                                }
                            }
                            socket?.connect()
                            Unit
                        }
                    }
            } else {
                // Already connected: no new listeners are attached, so events keep flowing from
                // the earlier registration.
                Observable.just(Unit)
            }
        }
        .concatMap { gameServerSubject.onBackpressureBuffer() }

    override fun disconnect(): Observable<Unit> = Observable.fromCallable {
        socket?.disconnect()
        Unit
    }

    override fun send(event: GameServer.Event, content: Any): Observable<Unit> = Observable.fromCallable {
        // Content goes through Gson then JSONObject, so it must serialize to a JSON object; an
        // array or primitive makes JSONObject throw, and the error reaches the subscriber. With no
        // socket, nothing is sent and Unit is still emitted.
        socket?.emit(event.toString(), JSONObject(gson.toJson(content)))
    }.map {}

    override fun getToken(): Observable<String> = Observable.fromCallable { inviteToken }

    /**
     * Reports false until connect has created a socket.
     */
    override fun isConnected(): Observable<Boolean> = Observable.fromCallable { socket?.connected() ?: false }

    override fun setToken(inviteToken: String): Observable<Unit> = Observable.fromCallable { this.inviteToken = inviteToken }
}

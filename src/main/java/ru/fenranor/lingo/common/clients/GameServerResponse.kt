package ru.fenranor.lingo.common.clients

/**
 * One event from the game server: its name and the arguments socket.io delivered with it (JSON
 * payloads, and an Ack when the server asks for an acknowledgement).
 */
class GameServerResponse(val event: String, val args: Array<Any>)

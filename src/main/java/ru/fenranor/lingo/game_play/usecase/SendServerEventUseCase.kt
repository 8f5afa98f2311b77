/*
 * Schedules one game server event: a timer waits first, then the event goes out through the shared
 * ServerClientSource.
 */
package ru.fenranor.lingo.game_play.usecase

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource
import ru.fenranor.lingo.game.game.GameServer

import rx.Observable

/**
 * With delay 0 the timer fires at once. Observable.timer runs on the computation scheduler by
 * default, and concatMap passes on whatever send emits after the wait.
 */
@ViewScope
class SendServerEventUseCase @Inject constructor(private val serverClientSource: ServerClientSource) {

    /**
     * Sends the event to the game server once delay milliseconds have passed.
     */
    fun sendEvent(event: GameServer.Event, content: Any, delay: Long): Observable<Unit> =
        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .concatMap { serverClientSource.send(event, content) }
}

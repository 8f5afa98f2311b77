package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game_memorize.model.MemorizeEventDTO

import rx.Observable

/**
 * One tick of the countdown before a memorize game, as the online game's timer event shows it.
 */
interface MemorizeTimerSource {
    /**
     * Emits one event per call; each tick needs its own call.
     */
    fun tick(time: Int): Observable<MemorizeEventDTO>
}

package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game_memorize.model.MemorizeScore

import rx.Observable

/**
 * Sends one queued memorize score to the game server; emits only when the server accepted it.
 */
interface MemorizeScoreRemoteSource {
    /**
     * Completion alone does not mean success; only an emitted Unit does.
     */
    fun saveScore(request: MemorizeScore.Request): Observable<Unit>
}

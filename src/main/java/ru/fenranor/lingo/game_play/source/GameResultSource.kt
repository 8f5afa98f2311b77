package ru.fenranor.lingo.game_play.source

import ru.fenranor.lingo.game.game.model.Game

import rx.Observable

/**
 * The result of the last finished game, kept for the end screen; null while a game runs.
 */
interface GameResultSource {
    fun setResult(game: Game): Observable<Unit>

    fun clearResult(): Observable<Unit>

    /**
     * Emits null after clearResult; the end screen then shows an interrupted game.
     */
    fun getResult(): Observable<Game?>
}

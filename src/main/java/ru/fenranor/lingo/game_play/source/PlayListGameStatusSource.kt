package ru.fenranor.lingo.game_play.source

import ru.fenranor.lingo.game.game.model.Game

import rx.Observable

/**
 * Stores how a finished online game went (won or lost) on the tile of the game's playlist.
 */
interface PlayListGameStatusSource {
    /**
     * The playlist id is taken from game, not passed separately.
     */
    fun setStatus(userId: Long, dictId: Long, game: Game): Observable<Unit>
}

package ru.fenranor.lingo.game_play_end

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game_play.source.GameResultSource

import rx.Observable

/**
 * Only reads: the result stays stored, so reopening the end screen shows it again.
 */
@ViewScope
class GamePlayEndUseCase @Inject constructor(private val gameResultSource: GameResultSource) {

    /**
     * The game the play screen stored when it finished; null when the game was reset before its end.
     */
    fun getResult(): Observable<Game?> = gameResultSource.getResult()
}

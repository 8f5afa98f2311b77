package ru.fenranor.lingo.game_play_cancel

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource
import ru.fenranor.lingo.game.game.GameServer

import rx.Observable

/**
 * No game data is sent: the content is a fresh Any().
 */
@ViewScope
class GamePlayCancelUseCase @Inject constructor(private val serverClientSource: ServerClientSource) {

    /**
     * Tells the game server the player leaves the search or the running game; the opponent gets a
     * reset.
     */
    fun cancelGame(): Observable<Unit> = serverClientSource.send(GameServer.Event.RESET, Any())
}

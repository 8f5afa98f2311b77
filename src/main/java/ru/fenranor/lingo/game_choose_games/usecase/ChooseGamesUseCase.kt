package ru.fenranor.lingo.game_choose_games.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource

import rx.Observable

/**
 * One use case per component instance, and the getter asks the source again on each read.
 */
@ViewScope
class ChooseGamesUseCase @Inject constructor(private val serverClientSource: ServerClientSource) {

    /**
     * Whether the game socket is connected, read when a game is chosen; online games need it.
     */
    val startGameData: Observable<Boolean>
        get() = serverClientSource.isConnected()
}

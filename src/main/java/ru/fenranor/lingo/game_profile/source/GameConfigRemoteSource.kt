package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.model.Config

import rx.Observable

/**
 * The game settings (start timeout, transfer delay, ...) from the game REST server.
 */
interface GameConfigRemoteSource {
    /**
     * The Result itself may be null, so callers must check it before reading the config.
     */
    fun getConfig(): Observable<Result<Config>?>
}

package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.DataMoneyConfig
import ru.fenranor.lingo.game.game.model.Result

import rx.Observable

/**
 * The premium levels and lives limits for a language, from the game REST server.
 */
interface MoneyConfigRemoteSource {
    /**
     * The Result may be null; callers check it before reading the config.
     */
    fun getConfig(langId: Int): Observable<Result<DataMoneyConfig>?>
}

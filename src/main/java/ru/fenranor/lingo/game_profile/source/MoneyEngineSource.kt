package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.MoneyConfig

import rx.Observable

/**
 * The money engine's config: the one for the game language, and the whole list to install.
 */
interface MoneyEngineSource {
    val moneyConfig: Observable<MoneyConfig>

    fun setConfig(configs: List<MoneyConfig>): Observable<Unit>
}

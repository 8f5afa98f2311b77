package ru.fenranor.lingo.game_play.source

import ru.fenranor.lingo.game.model.Config

import rx.Observable

/**
 * The game settings kept for this run (start timeout, slide transfer delay, ...).
 */
interface GameConfigLocalSource {
    fun getInt(key: String, defaultValue: Int): Observable<Int>

    /**
     * Replaces the whole config at once; keys are not merged.
     */
    fun setConfig(config: Config): Observable<Unit>
}

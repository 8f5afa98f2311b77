/*
 * Dagger module whose binding reads and replaces the Config held by the GameController singleton,
 * so every screen that goes through that singleton sees the same settings.
 */
package ru.fenranor.lingo.game_play.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.GameController
import ru.fenranor.lingo.game.model.Config

import rx.Observable

@Module
class GameConfigLocalSourceImpl {

    /**
     * Keeps the config in the GameController, where the older game screens read it too.
     */
    @Provides
    fun provide(): GameConfigLocalSource = object : GameConfigLocalSource {
        // fromCallable defers the lookup until subscription, so the value comes from whichever
        // config is set at that moment.
        override fun getInt(key: String, defaultValue: Int): Observable<Int> =
            Observable.fromCallable { GameController.getInstance().config.getInt(key, defaultValue) }

        override fun setConfig(config: Config): Observable<Unit> =
            Observable.fromCallable { GameController.getInstance().config = config }
    }
}

/*
 * Dagger module whose provide returns a GameConfigRemoteSource that passes getConfig to the game
 * REST client's config call; the items it emits are typed nullable.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.model.Config

import rx.Observable

@Module
class GameConfigRemoteSourceImpl {

    @Provides
    fun provide(): GameConfigRemoteSource = object : GameConfigRemoteSource {
        override fun getConfig(): Observable<Result<Config>?> = GAME_REST.getInstance().config()
    }
}

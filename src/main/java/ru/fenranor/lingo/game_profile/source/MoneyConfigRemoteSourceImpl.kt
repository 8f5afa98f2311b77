/*
 * Dagger module whose source passes getConfig on to the game REST moneyConfig call.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.DataMoneyConfig
import ru.fenranor.lingo.game.game.model.Result

import rx.Observable

@Module
class MoneyConfigRemoteSourceImpl {

    @Provides
    fun provide(): MoneyConfigRemoteSource = object : MoneyConfigRemoteSource {
        // The Int language id is widened to Long for the REST call, so 7 becomes 7L.
        override fun getConfig(langId: Int): Observable<Result<DataMoneyConfig>?> =
            GAME_REST.getInstance().moneyConfig(langId.toLong())
    }
}

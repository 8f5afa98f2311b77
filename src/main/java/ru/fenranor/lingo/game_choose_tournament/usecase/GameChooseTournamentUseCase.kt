/*
 * Builds a stream that yields the current tournament info for the signed-in user, or null when
 * there is no user or the server reply has no data. Each user emission is handled in order through
 * concatMap. The dictionary id and game token are paired, the remote info is fetched with them,
 * and non-null data is passed to the local cache before it is emitted.
 */
package ru.fenranor.lingo.game_choose_tournament.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.response.TournamentResponse
import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSource
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource

import rx.Observable

@ViewScope
class GameChooseTournamentUseCase @Inject constructor(
    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
    private val gameUserSource: GameUserSource,
    private val tournamentInfoRemoteSource: TournamentInfoRemoteSource,
    private val tournamentInfoLocalSource: TournamentInfoLocalSource
) {

    fun getTournamentInfo(): Observable<TournamentResponse?> {
        return gameUserSource.getUser().concatMap { user ->
            if (user == null) {
                Observable.just(null)
            } else {
                // zip pairs the first dictionary id with the first game token, so the remote call
                // waits until both have arrived.
                Observable.zip(
                    preferencesDictionaryLanguageSource.getDictionaryId(),
                    gameUserSource.getGameToken()
                ) { a, b -> Pair(a, b) }
                    .concatMap { (dictionaryId, gameToken) ->
                        tournamentInfoRemoteSource.getInfo(dictionaryId, gameToken)
                    }
                    .concatMap { result ->
                        val data = result.data
                        if (data != null) {
                            tournamentInfoLocalSource.cache(data).map { result.data }
                        } else {
                            Observable.just(null)
                        }
                    }
            }
        }
    }
}

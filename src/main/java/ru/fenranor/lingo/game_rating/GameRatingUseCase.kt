/*
 * Builds the rating list for a screen. The stored rating type chooses between tournament and game
 * statistics, and each list holds the title items first, then the statistics rows. Statistics are
 * read from a local source first. Only when that source emits nothing are the game token and
 * dictionary id combined to fetch remote data, which is stored and then read back locally.
 * updateType saves a new type and then reloads tab 0 through the same path.
 */
package ru.fenranor.lingo.game_rating

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO
import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSource
import ru.fenranor.lingo.game_rating.source.GameStatisticsSource
import ru.fenranor.lingo.game_rating.source.RatingTitleSource
import ru.fenranor.lingo.game_rating.source.RatingTypeSource
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSource
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource

import rx.Observable
import rx.functions.Func2

@ViewScope
class GameRatingUseCase @Inject constructor(

        private val gameUserSource: GameUserSource,

        private val ratingTypeSource: RatingTypeSource,

        private val ratingTitleSource: RatingTitleSource,

        private val tournamentStatisticsRemoteSource: TournamentStatisticsRemoteSource,

        private val tournamentStatisticsSource: TournamentStatisticsSource,

        private val gameStatisticsRemoteSource: GameStatisticsRemoteSource,

        private val gameStatisticsSource: GameStatisticsSource,

        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource

) {

    /**
     * For each flag emitted by isTournament, the title and then the data are concatenated and
     * gathered by toList, giving one list per flag. For example, one title item plus three cached
     * rows gives a four-item list with the title at index 0.
     */
    fun getStatisticsData(type: Int): Observable<List<RatingWrapperDTO>> {
        // switchIfEmpty fires only when the local source completes without items, so a cache
        // holding even one row never reaches the server. zip pairs the first token with the first
        // dictionary id; if either completes empty, no request is made and the list holds only the
        // title items.
        return ratingTypeSource.isTournament()
                .concatMap { isTournament ->
                    ratingTitleSource.getTitle(isTournament, type)
                            .concatWith(
                                    (if (isTournament) tournamentStatisticsSource.getData(type)
                                    else gameStatisticsSource.getData(type))
                                            // nothing cached locally: load from the server, store it and read it back
                                            .switchIfEmpty(
                                                    Observable.zip(
                                                            gameUserSource.getGameToken(),
                                                            preferencesDictionaryLanguageSource.getDictionaryId(),
                                                            Func2<String, Int, Pair<String, Int>> { gameToken, dictionaryId -> Pair(gameToken, dictionaryId) }
                                                    )
                                                            .concatMap { result ->
                                                                if (isTournament) {
                                                                    // A null response completes empty, leaving only the
                                                                    // title items. Otherwise the data is stored with
                                                                    // updateData and read back by type through the local
                                                                    // source, so the emitted rows come from the local
                                                                    // store rather than from the response.
                                                                    tournamentStatisticsRemoteSource.getData(result.first, result.second)
                                                                            .concatMap { tournament ->
                                                                                if (tournament == null) Observable.empty<RatingWrapperDTO>()
                                                                                else tournamentStatisticsSource.updateData(tournament)
                                                                                        .concatMap { tournamentStatisticsSource.getData(type) }
                                                                            }
                                                                } else {
                                                                    // This is the same store-then-reread path for game
                                                                    // statistics. The reread is driven by updateData's
                                                                    // emissions: it runs once for each item updateData
                                                                    // emits, and not at all if updateData completes
                                                                    // without emitting.
                                                                    gameStatisticsRemoteSource.getData(result.first, result.second)
                                                                            .concatMap { best ->
                                                                                if (best == null) Observable.empty<RatingWrapperDTO>()
                                                                                else gameStatisticsSource.updateData(best)
                                                                                        .concatMap { gameStatisticsSource.getData(type) }
                                                                            }
                                                                }
                                                            }
                                            )
                            )
                            .toList()
                }
    }

    /**
     * Loading starts only after updateType emits, so a save that completes without emitting yields
     * no list. The reload always uses tab 0, whichever tab was showing.
     */
    fun updateType(tournament: Boolean): Observable<List<RatingWrapperDTO>> {
        return ratingTypeSource.updateType(tournament)
                .concatMap { getStatisticsData(0) }
    }

}

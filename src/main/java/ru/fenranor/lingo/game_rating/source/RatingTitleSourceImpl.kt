package ru.fenranor.lingo.game_rating.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game_rating.model.RatingCommonTitleDTO
import ru.fenranor.lingo.game_rating.model.RatingTournamentTitleDTO
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

import rx.Observable

@Module
class RatingTitleSourceImpl {

    /**
     * The tournament's first tab (this week) lists tournament rows, every other tab common rows
     * (as TournamentStatisticsSourceImplProvide1 maps them), so each gets the header of its rows.
     */
    @Provides
    fun provide(): RatingTitleSource = object : RatingTitleSource {
        // Emits one row and completes. Only isTournament true with type 0 gets the tournament
        // header. Any other type, negative or unknown included, falls to the common header.
        override fun getTitle(isTournament: Boolean, type: Int): Observable<RatingWrapperDTO> =
            Observable.just(
                if (isTournament && type == 0) RatingWrapperDTO(tournamentTitleItem = RatingTournamentTitleDTO())
                else RatingWrapperDTO(commonTitleItem = RatingCommonTitleDTO())
            )
    }
}

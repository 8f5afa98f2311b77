/*
 * Binds TournamentStatisticsSource to a new TournamentStatisticsSourceImplProvide1 on each
 * request, since the method is unscoped.
 */
package ru.fenranor.lingo.game_rating.source

import dagger.Module
import dagger.Provides

@Module
class TournamentStatisticsSourceImpl {

    @Provides
    fun provide(): TournamentStatisticsSource = TournamentStatisticsSourceImplProvide1()
}

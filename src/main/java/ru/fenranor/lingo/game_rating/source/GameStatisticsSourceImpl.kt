/*
 * Binds GameStatisticsSource to a new LocalGameStatisticsSource on each request, since the method
 * is unscoped.
 */
package ru.fenranor.lingo.game_rating.source

import dagger.Module
import dagger.Provides

@Module
class GameStatisticsSourceImpl {

    @Provides
    fun provide(): GameStatisticsSource = LocalGameStatisticsSource()
}

/*
 * Builds the tournament list adapter from the Context it is given, once per component because of
 * ViewScope.
 */
package ru.fenranor.lingo.game_tournament.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_tournament.adapter.GameTournamentAdapter

@Module
class GameTournamentModule(private val context: Context) {

    @ViewScope
    @Provides
    fun provideAdapter(): GameTournamentAdapter = GameTournamentAdapter(context)
}

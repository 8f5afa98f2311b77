/*
 * View-scoped Dagger component that takes its bindings from AppComponent and
 * GameProfileStatsModule and injects GameProfileStatsFragment.
 */
package ru.fenranor.lingo.game_profile_stats.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile_stats.GameProfileStatsFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [GameProfileStatsModule::class])
interface GameProfileStatsComponent {
    /**
     * Fills the fragment's injected members.
     */
    fun inject(fragment: GameProfileStatsFragment)
}

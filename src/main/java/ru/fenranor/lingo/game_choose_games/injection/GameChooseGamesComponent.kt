/*
 * View-scoped component for the game list screen: AppComponent supplies app-wide bindings, and as
 * GameChooseGamesModule declares none, the listed source modules supply the rest.
 */
package ru.fenranor.lingo.game_choose_games.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class],
        modules = [GameChooseGamesModule::class, PreferencesIsUpdatedSourceImpl::class, ServerClientSourceImpl::class,
            PreferencesUpdatingStateSourceImpl::class, PremiumLocalSourceImpl::class])
interface GameChooseGamesComponent {
    fun inject(fragment: GameChooseGamesFragment)
}

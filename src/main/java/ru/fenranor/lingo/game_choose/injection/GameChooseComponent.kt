/*
 * View-scoped component for the game chooser screen, taking app-wide bindings from AppComponent
 * and its own from GameChooseModule.
 */
package ru.fenranor.lingo.game_choose.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_choose.GameChooseFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [GameChooseModule::class])
interface GameChooseComponent {
    fun inject(fragment: GameChooseFragment)
}

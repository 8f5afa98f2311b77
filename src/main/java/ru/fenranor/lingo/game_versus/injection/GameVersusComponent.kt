/*
 * Declares the graph for GameVersusFragment from AppComponent and GameVersusModule, which inject
 * fills into the fragment.
 */
package ru.fenranor.lingo.game_versus.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_versus.GameVersusFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [GameVersusModule::class])
interface GameVersusComponent {
    fun inject(fragment: GameVersusFragment)
}

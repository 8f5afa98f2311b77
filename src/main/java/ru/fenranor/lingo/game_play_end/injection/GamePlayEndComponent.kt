/*
 * Dagger component for the end screen. The fragment's context reaches the graph only through the
 * GamePlayEndModule instance that the builder is given.
 */
package ru.fenranor.lingo.game_play_end.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [GamePlayEndModule::class])
interface GamePlayEndComponent {
    fun inject(fragment: GamePlayEndFragment)
}

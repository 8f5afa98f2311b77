/*
 * Component that injects GameContentFragment, drawing on AppComponent's exposed bindings and on
 * GameContentModule, whose Context must be supplied when the component is built.
 */
package ru.fenranor.lingo.game_content.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_content.GameContentFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [GameContentModule::class])
interface GameContentComponent {
    fun inject(fragment: GameContentFragment)
}

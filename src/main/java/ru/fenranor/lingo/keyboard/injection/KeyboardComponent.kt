/*
 * Declares the keyboard fragment's graph: KeyboardModule supplies the adapter and main-thread
 * Handler, and AppComponent supplies the rest.
 */
package ru.fenranor.lingo.keyboard.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.keyboard.KeyboardFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [KeyboardModule::class])
interface KeyboardComponent {
    fun inject(fragment: KeyboardFragment)
}

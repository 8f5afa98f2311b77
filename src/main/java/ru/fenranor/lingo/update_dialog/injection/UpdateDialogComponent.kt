/*
 * ViewScope Dagger component that injects UpdateDialogFragment from AppComponent's exposed
 * bindings and UpdateDialogModule; call inject before the fragment reads its injected fields.
 */
package ru.fenranor.lingo.update_dialog.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [UpdateDialogModule::class])
interface UpdateDialogComponent {
    fun inject(fragment: UpdateDialogFragment)
}

/*
 * Per-screen ViewScope graph for the language-check dialog; it adds no bindings beyond
 * AppComponent's and fills the dialog through inject.
 */
package ru.fenranor.lingo.check_language_dialog.injection

import dagger.Component
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [CheckLanguageDialogModule::class])
interface CheckLanguageDialogComponent {
    fun inject(dialog: CheckLanguageDialog)
}

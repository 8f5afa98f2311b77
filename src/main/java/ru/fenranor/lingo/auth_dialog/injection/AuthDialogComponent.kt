/*
 * Per-dialog ViewScope graph that takes its app-wide bindings from AppComponent and fills the auth
 * dialog's fields.
 */
package ru.fenranor.lingo.auth_dialog.injection

import dagger.Component

import ru.fenranor.lingo.auth_dialog.AuthDialog
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [AuthDialogModule::class])
interface AuthDialogComponent {
    fun inject(authDialog: AuthDialog)
}

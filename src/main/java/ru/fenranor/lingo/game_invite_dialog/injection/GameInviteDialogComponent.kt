/*
 * Component that injects GameInviteDialog using AppComponent's exposed bindings and
 * GameInviteDialogModule, which in turn pulls in ProfileBehaviorImpl's bindings.
 */
package ru.fenranor.lingo.game_invite_dialog.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_invite_dialog.GameInviteDialog

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [GameInviteDialogModule::class])
interface GameInviteDialogComponent {
    fun inject(fragment: GameInviteDialog)
}

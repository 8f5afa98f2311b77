/*
 * Dagger component for the leave dialog. Besides GamePlayCancelModule, its only module is
 * ServerClientSourceImpl, which supplies the ServerClientSource that the cancel use case sends
 * through.
 */
package ru.fenranor.lingo.game_play_cancel.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSourceImpl
import ru.fenranor.lingo.game_play_cancel.GameCancelDialogFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [GamePlayCancelModule::class, ServerClientSourceImpl::class])
interface GamePlayCancelComponent {
    fun inject(fragment: GameCancelDialogFragment)
}

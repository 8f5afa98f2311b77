/*
 * Component that injects GameInviteFragment. AvailableUsersSourceImpl and GameUserSourceImpl serve
 * as modules for the two sources GameInviteUseCase needs, alongside GameInviteModule and
 * AppComponent's exposed bindings.
 */
package ru.fenranor.lingo.game_invite.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_invite.GameInviteFragment
import ru.fenranor.lingo.game_profile.source.AvailableUsersSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class],
        modules = [GameInviteModule::class, GameUserSourceImpl::class, AvailableUsersSourceImpl::class])
interface GameInviteComponent {
    fun inject(fragment: GameInviteFragment)
}

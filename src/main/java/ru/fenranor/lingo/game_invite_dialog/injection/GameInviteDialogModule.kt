/*
 * Binds ImageHandler to a Glide-based handler over the module's Context, one per component through
 * ViewScope. Including ProfileBehaviorImpl means that installing this module installs that
 * module's bindings as well.
 */
package ru.fenranor.lingo.game_invite_dialog.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.clients.image.glide.GlideHandler
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl

@Module(includes = [ProfileBehaviorImpl::class])
class GameInviteDialogModule(private val context: Context) {

    @ViewScope
    @Provides
    fun provideImageHandler(): ImageHandler = GlideHandler(context)
}

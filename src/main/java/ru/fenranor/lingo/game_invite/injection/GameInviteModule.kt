/*
 * Dagger module for the invite screen: provides a Glide-backed ImageHandler and a
 * GameInviteAdapter built from it, both using the Context passed at construction and kept one per
 * ViewScope component.
 */
package ru.fenranor.lingo.game_invite.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.clients.image.glide.GlideHandler
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_invite.adapter.GameInviteAdapter

@Module
class GameInviteModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideAdapter(imageHandler: ImageHandler): GameInviteAdapter {
        return GameInviteAdapter(context, imageHandler)
    }

    @Provides
    @ViewScope
    fun provideImageHandler(): ImageHandler {
        return GlideHandler(context)
    }
}

/*
 * Binds ImageHandler to a Glide-based handler over the Context given to the module; ViewScope
 * keeps one handler per component.
 */
package ru.fenranor.lingo.game_content.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.clients.image.glide.GlideHandler
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class GameContentModule(private val context: Context) {

    @ViewScope
    @Provides
    fun provideImageHandler(): ImageHandler = GlideHandler(context)
}

/*
 * Dagger module for the end screen. It holds the context and binds the image handler to a
 * GlideHandler built on it. It also pulls in the profile behavior, result, game user and two
 * rate-app source modules.
 */
package ru.fenranor.lingo.game_play_end.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.clients.image.glide.GlideHandler
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl

@Module(includes = [ProfileBehaviorImpl::class, GameResultSourceImpl::class, GameUserSourceImpl::class,
    RateAppPollNeededSourceImpl::class, RateAppPollShownTimeSourceImpl::class])
/**
 * The context comes from the fragment's requireContext() at inject time.
 */
class GamePlayEndModule(private val context: Context) {

    @ViewScope
    @Provides
    fun provideImageHandler(): ImageHandler = GlideHandler(context)
}

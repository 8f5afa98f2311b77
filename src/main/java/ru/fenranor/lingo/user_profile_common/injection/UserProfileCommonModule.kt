/*
 * Provides a GlideHandler as the ImageHandler, held once per component and built on the Context
 * the module is constructed with.
 */
package ru.fenranor.lingo.user_profile_common.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.clients.image.glide.GlideHandler
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class UserProfileCommonModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideImageHandler(): ImageHandler {
        return GlideHandler(context)
    }
}

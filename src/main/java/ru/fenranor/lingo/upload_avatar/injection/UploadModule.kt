/*
 * Hands the Context it is built with to UploadComponent, cached once per component.
 */
package ru.fenranor.lingo.upload_avatar.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope

@Module
class UploadModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideContext(): Context = context
}

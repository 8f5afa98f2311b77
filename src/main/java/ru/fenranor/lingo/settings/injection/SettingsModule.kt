/*
 * Exposes the context passed at construction as one scoped Context binding.
 */
package ru.fenranor.lingo.settings.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope

@Module
class SettingsModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideContext(): Context = context
}

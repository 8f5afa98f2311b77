/*
 * Supplies one RadioAdapter over the given context for each component, cached through ViewScope.
 */
package ru.fenranor.lingo.radio_dialog.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.radio_dialog.adapter.RadioAdapter

@Module
class RadioModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideAdapter(): RadioAdapter = RadioAdapter(context)
}

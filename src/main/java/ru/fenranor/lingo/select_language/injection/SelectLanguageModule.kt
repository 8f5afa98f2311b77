/*
 * Supplies the language screen's adapter, its Context and a divider decoration, all built from the
 * Context given to the module and kept once per ViewScope.
 */
package ru.fenranor.lingo.select_language.injection

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.select_language.adapter.DividerDecoration
import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter

@Module
class SelectLanguageModule (private val context: Context) {

    @Provides
    @ViewScope
    fun provideAdapter() = SelectLanguageAdapter(context)

    @Provides
    @ViewScope
    fun provideContext() = context

    @Provides
    @ViewScope
    fun provideDecoration() = DividerDecoration(context, R.drawable.select_language_divider) as RecyclerView.ItemDecoration
}

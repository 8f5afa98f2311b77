/*
 * Dagger module that builds view-scoped objects from the one Context passed to its constructor:
 * the context itself, a SelectLanguageAdapter and a divider decoration for a RecyclerView.
 */
package ru.fenranor.lingo.lesson_main.injection

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.select_language.adapter.DividerDecoration
import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter

@Module
class LessonMainModule(private val context: Context) {

    @Provides @ViewScope
    fun provideAdapter(): SelectLanguageAdapter = SelectLanguageAdapter(context)

    @Provides @ViewScope
    fun provideContext(): Context = context

    /**
     * Bound as the general RecyclerView.ItemDecoration type, so injection sites ask for that type
     * rather than for DividerDecoration.
     */
    @Provides @ViewScope
    fun provideDecoration(): RecyclerView.ItemDecoration = DividerDecoration(context, R.drawable.select_language_divider)

}

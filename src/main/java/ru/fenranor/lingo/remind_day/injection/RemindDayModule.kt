package ru.fenranor.lingo.remind_day.injection

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind_day.adapter.RemindDayAdapter
import ru.fenranor.lingo.select_language.adapter.DividerDecoration

@Module
class RemindDayModule(private val context: Context) {

    // An internal function's JVM name carries the Kotlin module's name; the factory calls it by
    // the name the app module gives it.
    @Provides
    @ViewScope
    @JvmName("getContext\$app_commonRelease")
    internal fun getContext(): Context = context

    /**
     * Scoped, so the activity and everything else in the component share one adapter and its
     * items.
     */
    @Provides
    @ViewScope
    fun provideAdapter() = RemindDayAdapter(context)

    /**
     * Uses the same divider drawable as the language list.
     */
    @Provides
    @ViewScope
    fun provideDecoration(): RecyclerView.ItemDecoration = DividerDecoration(context, R.drawable.select_language_divider)
}

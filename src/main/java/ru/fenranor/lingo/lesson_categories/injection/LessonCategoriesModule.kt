/*
 * Supplies the categories adapter, built on the Context handed to the module's constructor.
 */
package ru.fenranor.lingo.lesson_categories.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_categories.adaper.LessonCategoriesAdapter

@Module
class LessonCategoriesModule(private val context: Context) {
    /**
     * Scoped, so one component returns the same adapter to every request.
     */
    @Provides @ViewScope
    fun provideAdapter() = LessonCategoriesAdapter(context)
}

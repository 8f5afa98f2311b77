/*
 * Binds LessonTimeSource to ProvidedLessonTimeSource; unscoped, so each injection gets a new one.
 */
package ru.fenranor.lingo.lesson_main.source

import dagger.Module
import dagger.Provides

@Module
class LessonTimeSourceImpl {

    @Provides
    fun provide(): LessonTimeSource = ProvidedLessonTimeSource()
}

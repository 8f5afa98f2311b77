/*
 * Binds LessonTypesCountSource to ProvidedLessonTypesCountSource over the component's DBClient;
 * unscoped, so each injection gets a new one.
 */
package ru.fenranor.lingo.lesson_main.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.greendao.DBClient

@Module
class LessonTypesCountSourceImpl {

    @Provides
    fun provide(dbClient: DBClient): LessonTypesCountSource = ProvidedLessonTypesCountSource(dbClient)
}

/*
 * Dagger module that supplies one LessonCategoriesContentStorage per singleton-scoped component,
 * so every injection of it shares that instance.
 */
package ru.fenranor.lingo.common.injection.modules

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage
import javax.inject.Singleton

@Module
class MemoryStorageModule {
    @Provides @Singleton
    fun provideLessonCategoriesContentStorage(): LessonCategoriesContentStorage {
        return LessonCategoriesContentStorage()
    }
}

/*
 * Binds CategoryPlaylistCountSource to ProvidedCategoryPlaylistCountSource over the component's
 * DBClient; unscoped, so each injection gets a new instance.
 */
package ru.fenranor.lingo.lesson_categories.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.greendao.DBClient

@Module
class CategoryPlaylistCountSourceImpl {

    @Provides
    fun provide(dbClient: DBClient): CategoryPlaylistCountSource = ProvidedCategoryPlaylistCountSource(dbClient)
}

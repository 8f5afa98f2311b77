/*
 * Binds DBSlidesSource to ProvidedDBSlidesSource; unscoped, so each injection gets a new one.
 */
package ru.fenranor.lingo.lesson_main.source

import dagger.Module
import dagger.Provides

@Module
class DBSlidesSourceImpl {

    @Provides
    fun provide(): DBSlidesSource = ProvidedDBSlidesSource()
}

/*
 * Unscoped, so each injection calls ProvidedGameUserSource() again.
 */
package ru.fenranor.lingo.select_language.source

import dagger.Module
import dagger.Provides

@Module
class GameUserSourceImpl {

    @Provides
    fun provide(): GameUserSource = ProvidedGameUserSource()
}

/*
 * Dagger module that binds the queued score source to a new MemorizeScoreProvider each time
 * provide is called.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

@Module
class MemorizeScoreSourceImpl {

    @Provides
    fun provide(): MemorizeScoreSource = MemorizeScoreProvider()
}

/*
 * Dagger module that binds the local game source to a new MemorizeLocalGameProvider on each
 * provide call.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

@Module
class MemorizeLocalGameSourceImpl {

    @Provides
    fun provide(): MemorizeLocalGameSource = MemorizeLocalGameProvider()
}

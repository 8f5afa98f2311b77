/*
 * Dagger module whose provide method returns a new MemorizeCardModesProvider on every call.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

@Module
class MemorizeCardModesSourceImpl {

    @Provides
    fun provide(): MemorizeCardModesSource = MemorizeCardModesProvider()
}

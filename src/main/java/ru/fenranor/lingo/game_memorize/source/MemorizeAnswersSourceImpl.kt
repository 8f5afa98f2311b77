/*
 * Dagger module whose provide method returns a new MemorizeAnswersProvider on every call.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

@Module
class MemorizeAnswersSourceImpl {

    @Provides
    fun provide(): MemorizeAnswersSource = MemorizeAnswersProvider()
}

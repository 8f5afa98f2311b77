/*
 * Dagger module binding TTSRepository to a fresh ProvidedTTSRepository per injection.
 */
package ru.fenranor.lingo.common.source.tts

import dagger.Module
import dagger.Provides

@Module
class TTSRepositoryImpl {

    @Provides
    fun provide(): TTSRepository = ProvidedTTSRepository()
}

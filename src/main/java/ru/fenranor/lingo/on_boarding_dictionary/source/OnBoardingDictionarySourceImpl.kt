/*
 * Binds OnBoardingDictionarySource to ProvidedOnBoardingDictionarySource over
 * OnBoardingDictionaryStorage; the binding is unscoped, so each request builds a new wrapper.
 */
package ru.fenranor.lingo.on_boarding_dictionary.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.storage.OnBoardingDictionaryStorage

@Module
class OnBoardingDictionarySourceImpl {

    @Provides
    fun provide(onBoardingDictionaryStorage: OnBoardingDictionaryStorage): OnBoardingDictionarySource =
            ProvidedOnBoardingDictionarySource(onBoardingDictionaryStorage)
}

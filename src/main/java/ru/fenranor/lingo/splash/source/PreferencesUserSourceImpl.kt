/*
 * Dagger module that wraps the injected PreferencesClient in a ProvidedPreferencesUserSource for
 * each PreferencesUserSource request.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient

@Module
class PreferencesUserSourceImpl {

    @Provides
    fun providePreferencesUserSource(preferencesClient: PreferencesClient): PreferencesUserSource =
            ProvidedPreferencesUserSource(preferencesClient)
}

/*
 * Dagger module that builds ProvidedPreferencesUILanguageSource from the injected
 * DBLanguagesSource and PreferencesClient for each PreferencesUILanguageSource request.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient

@Module
class PreferencesUILanguageSourceImpl {

    @Provides
    fun providePreferencesUILanguageSource(preferencesClient: PreferencesClient, dBLanguagesSource: DBLanguagesSource): PreferencesUILanguageSource =
            ProvidedPreferencesUILanguageSource(dBLanguagesSource, preferencesClient)
}

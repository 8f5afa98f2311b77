/*
 * Dagger module that builds PreferencesDictionaryLanguageSourceImplProvided from the injected
 * DBLanguagesSource and PreferencesClient, which its constructor takes in the reverse order of
 * this method's parameters.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient

@Module
class PreferencesDictionaryLanguageSourceImpl {

    @Provides
    fun provide(preferencesClient: PreferencesClient, dBLanguagesSource: DBLanguagesSource): PreferencesDictionaryLanguageSource =
            PreferencesDictionaryLanguageSourceImplProvided(dBLanguagesSource, preferencesClient)
}

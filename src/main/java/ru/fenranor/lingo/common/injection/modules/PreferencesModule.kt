package ru.fenranor.lingo.common.injection.modules

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.clients.PreferencesClientImpl
import javax.inject.Singleton

@Module
class PreferencesModule {
    /**
     * Singleton: one client over the preferences file for the whole component, shared by every
     * screen that injects it.
     */
    @Provides @Singleton
    fun providePreferencesClient(application: LingoApp): PreferencesClient {
        // The same file as the Settings, so both read what the other writes.
        return PreferencesClientImpl(SharedPreferencesSettings.preferences(application))
    }
}

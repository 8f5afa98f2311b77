/*
 * Dagger module that exposes the LingoApp given to its constructor both as LingoApp and as
 * Application. It also provides Settings backed by SharedPreferencesSettings on the application
 * context. Each binding is scoped as a singleton within the component.
 */
package ru.fenranor.lingo.common.injection.modules

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.Settings
import ru.fenranor.lingo.SharedPreferencesSettings
import javax.inject.Singleton

@Module
class AndroidModule(private val application: LingoApp) {
    @Provides @Singleton
    fun provideApp(): LingoApp {
        return application
    }

    @Provides @Singleton
    fun provideApplication(): Application {
        return application
    }

    @Provides @Singleton
    fun provideSettings(): Settings {
        return SharedPreferencesSettings(application.applicationContext)
    }
}

/*
 * Dagger module that supplies singletons of the AppsFlyer SDK instance and of FirebaseAnalytics.
 * The Firebase instance is built from LingoApp's application context, so the component must be
 * able to provide LingoApp.
 */
package ru.fenranor.lingo.common.injection.modules

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.LingoApp
import javax.inject.Singleton

@Module
class AnalyticsModule {
    @Provides @Singleton
    fun provideAppsFlyer(): AppsFlyerLib {
        return AppsFlyerLib.getInstance()
    }

    @Provides @Singleton
    fun provideFBAnalytics(application: LingoApp): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(application.applicationContext)
    }
}

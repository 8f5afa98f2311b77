/*
 * Dagger module supplying the splash context, an in-app billing client built on it, and the
 * device's current language code.
 */
package ru.fenranor.lingo.splash.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.clients.in_app.BillingProcessorClient
import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class SplashModule(private val context: Context) {

    @ViewScope
    @Provides
    fun provideContext() = context

    @ViewScope
    @Provides
    fun provideBillingProcessorClient(): InAppClient = BillingProcessorClient(context)

    /**
     * Gives the three-letter ISO code of the configuration locale's language, for example "eng"
     * for an English locale.
     */
    @ViewScope
    @Provides
    @Named("current_locale_language")
    fun provideLanguage(): String = context.resources.configuration.locale.isO3Language
}

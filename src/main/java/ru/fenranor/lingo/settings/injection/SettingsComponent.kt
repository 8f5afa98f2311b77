/*
 * Declares the settings screen's Dagger component, taking shared clients from AppComponent and the
 * context from SettingsModule, with reminder, language, user and database sources for
 * SettingsActivity.
 */
package ru.fenranor.lingo.settings.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl
import ru.fenranor.lingo.settings.SettingsActivity
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * SettingsModule needs a constructor argument, so its instance must be handed to the builder,
 * while Dagger can create the no-argument Impl modules.
 */
@ViewScope
@Component(dependencies = [AppComponent::class], modules = [SettingsModule::class,
    PreferencesRemindSourceImpl::class, PreferencesUILanguageSourceImpl::class,
    PreferencesDictionaryLanguageSourceImpl::class, PreferencesUserSourceImpl::class,
    DBUserSourceImpl::class, DBLanguagesSourceImpl::class, LanguageTitlesSourceImpl::class])
interface SettingsComponent {
    fun inject(activity: SettingsActivity)
}

/*
 * Declares the language-selection screen's Dagger component, which takes shared clients from
 * AppComponent and builds the preference, database, controller, game-user and language-title
 * sources for injection into SelectLanguageActivity.
 */
package ru.fenranor.lingo.select_language.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.select_language.SelectLanguageActivity
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl

/**
 * Scoped bindings live once per component instance; the Impl modules supply the source interfaces
 * that SelectLanguageUseCase receives.
 */
@ViewScope
@Component(dependencies = [AppComponent::class], modules = [SelectLanguageModule::class,
    LanguageTitlesSourceImpl::class, DBLanguagesSourceImpl::class, DBUserSourceImpl::class,
    PreferencesUILanguageSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class,
    GameUserSourceImpl::class, ControllerUserSourceImpl::class])
interface SelectLanguageComponent {
    fun inject(activity: SelectLanguageActivity)
}

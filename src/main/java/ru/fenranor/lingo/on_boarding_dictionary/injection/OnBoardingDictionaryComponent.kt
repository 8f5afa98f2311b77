/*
 * Declares the graph that fills the onboarding dictionary fragment's injected members on top of
 * AppComponent. Besides OnBoardingDictionaryModule it pulls in the onboarding dictionary source
 * and sources also used by the splash, language-selection and sign-in screens. One component
 * instance bounds the ViewScope, so scoped bindings live exactly as long as it does.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_dictionary.OnBoardingDictionaryFragment
import ru.fenranor.lingo.on_boarding_dictionary.source.OnBoardingDictionarySourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [OnBoardingDictionaryModule::class,
    OnBoardingDictionarySourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class, PreferencesUILanguageSourceImpl::class,
    DBLanguagesSourceImpl::class, GameUserSourceImpl::class, DBUserSourceImpl::class, ControllerUserSourceImpl::class,
    LanguageTitlesSourceImpl::class])
interface OnBoardingDictionaryComponent {
    fun inject(fragment: OnBoardingDictionaryFragment)
}

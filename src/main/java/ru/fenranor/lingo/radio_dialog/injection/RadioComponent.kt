/*
 * Declares the graph that injects RadioDialog: AppComponent plus RadioModule, which needs a
 * context, and the radio-list, UI-language, dictionary-language and DB-languages source modules.
 * ViewScope caches scoped bindings per built component.
 */
package ru.fenranor.lingo.radio_dialog.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.radio_dialog.RadioDialog
import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [RadioModule::class, RadioListRemoteSourceImpl::class,
    PreferencesUILanguageSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class, DBLanguagesSourceImpl::class])
interface RadioComponent {
    fun inject(radioDialog: RadioDialog)
}

/*
 * Builds the certificate dialog's per-screen graph. App-wide bindings come from AppComponent, and
 * the listed modules supply the certificate's grade and mail-send sources together with the user,
 * UI-language, dictionary-language and language-list sources from the splash package. inject fills
 * the dialog's fields from this graph, one instance per ViewScope.
 */
package ru.fenranor.lingo.certificate.injection

import dagger.Component

import ru.fenranor.lingo.certificate.CertificateDialog
import ru.fenranor.lingo.certificate.source.CertificateSendSourceImpl
import ru.fenranor.lingo.certificate.source.TestGradesSourceImpl
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [CertificateModule::class, TestGradesSourceImpl::class,
    CertificateSendSourceImpl::class, PreferencesUserSourceImpl::class, PreferencesUILanguageSourceImpl::class,
    PreferencesDictionaryLanguageSourceImpl::class, DBLanguagesSourceImpl::class])
interface CertificateComponent {
    fun inject(certificateDialog: CertificateDialog)
}

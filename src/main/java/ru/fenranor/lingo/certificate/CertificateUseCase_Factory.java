/*
 * Builds a CertificateUseCase from five sources: test grades, certificate sending, dictionary
 * language, UI language and user preferences. Each source comes from its own provider. get asks
 * all five providers on every call and passes the results to newInstance. Whether two use cases
 * share the same source objects depends only on what those providers return.
 */
package ru.fenranor.lingo.certificate;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.certificate.source.CertificateSendSource;
import ru.fenranor.lingo.certificate.source.TestGradesSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;

public final class CertificateUseCase_Factory implements Factory<CertificateUseCase> {
  private final Provider<TestGradesSource> testGradesSourceProvider;

  private final Provider<CertificateSendSource> certificateSendSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<PreferencesUserSource> preferencesUserSourceProvider;

  /**
   * The providers are stored without null checks, so a missing one shows up only when get calls
   * it.
   */
  public CertificateUseCase_Factory(Provider<TestGradesSource> testGradesSourceProvider,
      Provider<CertificateSendSource> certificateSendSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider) {
    this.testGradesSourceProvider = testGradesSourceProvider;
    this.certificateSendSourceProvider = certificateSendSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.preferencesUserSourceProvider = preferencesUserSourceProvider;
  }

  @Override
  public CertificateUseCase get() {
    // The argument order must match the CertificateUseCase constructor. Swapping two sources of
    // different types will not compile, because each has its own type.
    return newInstance(testGradesSourceProvider.get(), certificateSendSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), preferencesUILanguageSourceProvider.get(), preferencesUserSourceProvider.get());
  }

  /**
   * Only wraps the providers; no source is created until get is called.
   */
  public static CertificateUseCase_Factory create(
      Provider<TestGradesSource> testGradesSourceProvider,
      Provider<CertificateSendSource> certificateSendSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider) {
    return new CertificateUseCase_Factory(testGradesSourceProvider, certificateSendSourceProvider, preferencesDictionaryLanguageSourceProvider, preferencesUILanguageSourceProvider, preferencesUserSourceProvider);
  }

  /**
   * Skips the providers, for callers that already hold all five sources.
   */
  public static CertificateUseCase newInstance(TestGradesSource testGradesSource,
      CertificateSendSource certificateSendSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource,
      PreferencesUserSource preferencesUserSource) {
    return new CertificateUseCase(testGradesSource, certificateSendSource, preferencesDictionaryLanguageSource, preferencesUILanguageSource, preferencesUserSource);
  }
}

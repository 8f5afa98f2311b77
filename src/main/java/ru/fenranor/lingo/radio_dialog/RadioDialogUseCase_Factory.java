/*
 * Builds RadioDialogUseCase instances from three providers: the remote radio list source, the
 * dictionary-language preference source and the UI-language preference source. get resolves all
 * three providers on each call and forwards them to newInstance, which calls the constructor. This
 * class keeps no instance between calls.
 */
package ru.fenranor.lingo.radio_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

public final class RadioDialogUseCase_Factory implements Factory<RadioDialogUseCase> {
  private final Provider<RadioListRemoteSource> radioListRemoteSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  public RadioDialogUseCase_Factory(Provider<RadioListRemoteSource> radioListRemoteSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    this.radioListRemoteSourceProvider = radioListRemoteSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
  }

  @Override
  public RadioDialogUseCase get() {
    // Providers are resolved in constructor order: remote list source, then dictionary-language
    // source, then UI-language source.
    return newInstance(radioListRemoteSourceProvider.get(),
        preferencesDictionaryLanguageSourceProvider.get(),
        preferencesUILanguageSourceProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get runs, so a failing provider
   * shows up only when get is called.
   */
  public static RadioDialogUseCase_Factory create(
      Provider<RadioListRemoteSource> radioListRemoteSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    return new RadioDialogUseCase_Factory(radioListRemoteSourceProvider,
        preferencesDictionaryLanguageSourceProvider,
        preferencesUILanguageSourceProvider);
  }

  /**
   * This bypasses the providers entirely, which lets callers build a use case from sources they
   * already hold.
   */
  public static RadioDialogUseCase newInstance(RadioListRemoteSource radioListRemoteSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource) {
    return new RadioDialogUseCase(radioListRemoteSource, preferencesDictionaryLanguageSource,
        preferencesUILanguageSource);
  }
}

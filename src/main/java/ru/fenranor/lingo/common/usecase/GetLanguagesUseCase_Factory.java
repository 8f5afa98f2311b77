/*
 * Constructs GetLanguagesUseCase objects directly through its constructor and wires in four
 * sources: a dictionary-language preference source, a UI-language preference source, a
 * language-titles source and a database languages source. The four providers are kept as fields
 * and are only queried in get, which passes their results straight to newInstance. No module is
 * involved, and there is no null check on the result, because a constructor call cannot return
 * null.
 */
package ru.fenranor.lingo.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.select_language.source.LanguageTitlesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

public final class GetLanguagesUseCase_Factory implements Factory<GetLanguagesUseCase> {
  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<LanguageTitlesSource> languageTitlesSourceProvider;

  private final Provider<DBLanguagesSource> dbLanguagesSourceProvider;

  public GetLanguagesUseCase_Factory(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<LanguageTitlesSource> languageTitlesSourceProvider,
      Provider<DBLanguagesSource> dbLanguagesSourceProvider) {
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.languageTitlesSourceProvider = languageTitlesSourceProvider;
    this.dbLanguagesSourceProvider = dbLanguagesSourceProvider;
  }

  @Override
  public GetLanguagesUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: dictionary
    // preferences, UI preferences, titles, then database. The order only matters if a provider's
    // get has side effects.
    return newInstance(preferencesDictionaryLanguageSourceProvider.get(), preferencesUILanguageSourceProvider.get(), languageTitlesSourceProvider.get(), dbLanguagesSourceProvider.get());
  }

  public static GetLanguagesUseCase_Factory create(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<LanguageTitlesSource> languageTitlesSourceProvider,
      Provider<DBLanguagesSource> dbLanguagesSourceProvider) {
    return new GetLanguagesUseCase_Factory(preferencesDictionaryLanguageSourceProvider, preferencesUILanguageSourceProvider, languageTitlesSourceProvider, dbLanguagesSourceProvider);
  }

  /**
   * This static path is for callers that already hold all four sources. It calls the constructor
   * with the arguments in the same order and does no provider lookup.
   */
  public static GetLanguagesUseCase newInstance(
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource,
      LanguageTitlesSource languageTitlesSource, DBLanguagesSource dbLanguagesSource) {
    return new GetLanguagesUseCase(preferencesDictionaryLanguageSource, preferencesUILanguageSource, languageTitlesSource, dbLanguagesSource);
  }
}

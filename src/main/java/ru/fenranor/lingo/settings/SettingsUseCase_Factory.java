/*
 * Creates a SettingsUseCase from five dependencies. It reads a database-user use case, reminder
 * preferences, the interface-language and dictionary-language preference sources, and the language
 * titles source. Each dependency is held as a Provider. get() resolves all five on every call and
 * hands them to newInstance, which calls the SettingsUseCase constructor. create and the
 * constructor only store the providers. No instance is cached here, so scoping rests entirely on
 * the providers passed in.
 */
package ru.fenranor.lingo.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class SettingsUseCase_Factory implements Factory<SettingsUseCase> {
  /**
   * The five provider fields are stored in the same order in which newInstance and the
   * SettingsUseCase constructor take their arguments.
   */
  private final Provider<GetDBUserUseCase> dbUserUseCaseProvider;
  private final Provider<PreferencesRemindSource> preferencesRemindSourceProvider;
  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;
  private final Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;
  private final Provider<LanguageTitlesSource> languageTitlesSourceProvider;

  public SettingsUseCase_Factory(
      Provider<GetDBUserUseCase> dbUserUseCaseProvider,
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<LanguageTitlesSource> languageTitlesSourceProvider) {
    this.dbUserUseCaseProvider = dbUserUseCaseProvider;
    this.preferencesRemindSourceProvider = preferencesRemindSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.languageTitlesSourceProvider = languageTitlesSourceProvider;
  }

  @Override
  public SettingsUseCase get() {
    // All five providers are resolved before construction, one call to get() each, in declaration
    // order. A provider that throws therefore stops the build before SettingsUseCase exists.
    return newInstance(
        dbUserUseCaseProvider.get(),
        preferencesRemindSourceProvider.get(),
        preferencesUILanguageSourceProvider.get(),
        preferencesDictionaryLanguageSourceProvider.get(),
        languageTitlesSourceProvider.get());
  }

  /**
   * Static counterpart of the constructor that keeps the same parameter order, so a graph can
   * build the factory without new.
   */
  public static SettingsUseCase_Factory create(
      Provider<GetDBUserUseCase> dbUserUseCaseProvider,
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<LanguageTitlesSource> languageTitlesSourceProvider) {
    return new SettingsUseCase_Factory(
        dbUserUseCaseProvider,
        preferencesRemindSourceProvider,
        preferencesUILanguageSourceProvider,
        preferencesDictionaryLanguageSourceProvider,
        languageTitlesSourceProvider);
  }

  /**
   * Arguments go to the constructor in the same position as declared. The two preference-language
   * sources have distinct types, so a swap between them would not compile rather than silently
   * mixing them up.
   */
  public static SettingsUseCase newInstance(
      GetDBUserUseCase getDBUserUseCase,
      PreferencesRemindSource preferencesRemindSource,
      PreferencesUILanguageSource preferencesUILanguageSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      LanguageTitlesSource languageTitlesSource) {
    return new SettingsUseCase(
        getDBUserUseCase,
        preferencesRemindSource,
        preferencesUILanguageSource,
        preferencesDictionaryLanguageSource,
        languageTitlesSource);
  }
}

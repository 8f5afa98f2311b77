/*
 * Builds a SelectLanguageUseCase from five sources: UI-language and dictionary-language preference
 * sources, plus game, database and controller user sources. Each get() asks every provider once,
 * in constructor order, and constructs a new use case, with no caching here. create wraps the five
 * providers, and newInstance takes values the caller already has.
 */
package ru.fenranor.lingo.select_language;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.splash.source.ControllerUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

public final class SelectLanguageUseCase_Factory implements Factory<SelectLanguageUseCase> {
  private final Provider<PreferencesUILanguageSource> preferencesUiLanguageSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<DBUserSource> dbUserSourceProvider;

  private final Provider<ControllerUserSource> controllerUserSourceProvider;

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public SelectLanguageUseCase_Factory(
      Provider<PreferencesUILanguageSource> preferencesUiLanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider, Provider<DBUserSource> dbUserSourceProvider,
      Provider<ControllerUserSource> controllerUserSourceProvider) {
    this.preferencesUiLanguageSourceProvider = preferencesUiLanguageSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.dbUserSourceProvider = dbUserSourceProvider;
    this.controllerUserSourceProvider = controllerUserSourceProvider;
  }

  @Override
  public SelectLanguageUseCase get() {
    // Providers are asked left to right, so if one throws, the later ones are never called and no
    // use case is built.
    return newInstance(preferencesUiLanguageSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), gameUserSourceProvider.get(), dbUserSourceProvider.get(), controllerUserSourceProvider.get());
  }

  /**
   * Static factory equal to the constructor, with the same five providers in the same order.
   */
  public static SelectLanguageUseCase_Factory create(
      Provider<PreferencesUILanguageSource> preferencesUiLanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider, Provider<DBUserSource> dbUserSourceProvider,
      Provider<ControllerUserSource> controllerUserSourceProvider) {
    return new SelectLanguageUseCase_Factory(preferencesUiLanguageSourceProvider, preferencesDictionaryLanguageSourceProvider, gameUserSourceProvider, dbUserSourceProvider, controllerUserSourceProvider);
  }

  /**
   * Bypasses the providers entirely; the five values are passed to the constructor as given,
   * including nulls.
   */
  public static SelectLanguageUseCase newInstance(
      PreferencesUILanguageSource preferencesUiLanguageSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      GameUserSource gameUserSource, DBUserSource dbUserSource,
      ControllerUserSource controllerUserSource) {
    return new SelectLanguageUseCase(preferencesUiLanguageSource, preferencesDictionaryLanguageSource, gameUserSource, dbUserSource, controllerUserSource);
  }
}

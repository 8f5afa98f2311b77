/*
 * Creates OnBoardingDictionaryUseCase objects from five sources: the onboarding dictionary source,
 * the dictionary language preference, the game user, the local database user and the controller
 * user. The constructor only stores the providers. get() resolves all five in that order and hands
 * them to newInstance, which passes them to the use case constructor in the same order. create is
 * the static entry the component uses.
 */
package ru.fenranor.lingo.on_boarding_dictionary;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.on_boarding_dictionary.source.OnBoardingDictionarySource;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.splash.source.ControllerUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;

public final class OnBoardingDictionaryUseCase_Factory implements Factory<OnBoardingDictionaryUseCase> {
  private final Provider<OnBoardingDictionarySource> onBoardingDictionarySourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<DBUserSource> dbUserSourceProvider;

  private final Provider<ControllerUserSource> controllerUserSourceProvider;

  /**
   * Providers are kept, not resolved, so building the factory creates no source. With the
   * DoubleCheck-wrapped providers of DaggerOnBoardingDictionaryComponent, each source is made on
   * first use.
   */
  public OnBoardingDictionaryUseCase_Factory(
      Provider<OnBoardingDictionarySource> onBoardingDictionarySourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider, Provider<DBUserSource> dbUserSourceProvider,
      Provider<ControllerUserSource> controllerUserSourceProvider) {
    this.onBoardingDictionarySourceProvider = onBoardingDictionarySourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.dbUserSourceProvider = dbUserSourceProvider;
    this.controllerUserSourceProvider = controllerUserSourceProvider;
  }

  /**
   * Returns a new use case on each call; if any provider throws, no use case is built and the
   * exception propagates.
   */
  @Override
  public OnBoardingDictionaryUseCase get() {
    return newInstance(onBoardingDictionarySourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), gameUserSourceProvider.get(), dbUserSourceProvider.get(), controllerUserSourceProvider.get());
  }

  public static OnBoardingDictionaryUseCase_Factory create(
      Provider<OnBoardingDictionarySource> onBoardingDictionarySourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider, Provider<DBUserSource> dbUserSourceProvider,
      Provider<ControllerUserSource> controllerUserSourceProvider) {
    return new OnBoardingDictionaryUseCase_Factory(onBoardingDictionarySourceProvider, preferencesDictionaryLanguageSourceProvider, gameUserSourceProvider, dbUserSourceProvider, controllerUserSourceProvider);
  }

  /**
   * Argument order mirrors the use case constructor; get() and any direct caller pass them in this
   * order.
   */
  public static OnBoardingDictionaryUseCase newInstance(
      OnBoardingDictionarySource onBoardingDictionarySource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      GameUserSource gameUserSource, DBUserSource dbUserSource,
      ControllerUserSource controllerUserSource) {
    return new OnBoardingDictionaryUseCase(onBoardingDictionarySource, preferencesDictionaryLanguageSource, gameUserSource, dbUserSource, controllerUserSource);
  }
}

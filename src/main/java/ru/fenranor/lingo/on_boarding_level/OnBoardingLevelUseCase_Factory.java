/*
 * Builds an OnBoardingLevelUseCase from five data sources: level get, level select, level config,
 * preferences action select and onboarding-passed. The constructor and create only store one
 * Provider per source, so nothing is resolved until get runs. get then resolves all five and
 * passes them to newInstance, in the positional order the use case constructor expects.
 */
package ru.fenranor.lingo.on_boarding_level;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSource;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsConfigSource;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsGetSource;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsSelectSource;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingLevelUseCase_Factory implements Factory<OnBoardingLevelUseCase> {
  private final Provider<OnBoardingLevelsGetSource> onBoardingLevelsGetSourceProvider;

  private final Provider<OnBoardingLevelsSelectSource> onBoardingLevelsSelectSourceProvider;

  private final Provider<OnBoardingLevelsConfigSource> onBoardingLevelsConfigSourceProvider;

  private final Provider<PreferencesActionSelectSource> preferencesActionSelectSourceProvider;

  private final Provider<OnBoardingPassedSource> onBoardingPassedSourceProvider;

  public OnBoardingLevelUseCase_Factory(
      Provider<OnBoardingLevelsGetSource> onBoardingLevelsGetSourceProvider,
      Provider<OnBoardingLevelsSelectSource> onBoardingLevelsSelectSourceProvider,
      Provider<OnBoardingLevelsConfigSource> onBoardingLevelsConfigSourceProvider,
      Provider<PreferencesActionSelectSource> preferencesActionSelectSourceProvider,
      Provider<OnBoardingPassedSource> onBoardingPassedSourceProvider) {
    this.onBoardingLevelsGetSourceProvider = onBoardingLevelsGetSourceProvider;
    this.onBoardingLevelsSelectSourceProvider = onBoardingLevelsSelectSourceProvider;
    this.onBoardingLevelsConfigSourceProvider = onBoardingLevelsConfigSourceProvider;
    this.preferencesActionSelectSourceProvider = preferencesActionSelectSourceProvider;
    this.onBoardingPassedSourceProvider = onBoardingPassedSourceProvider;
  }

  @Override
  public OnBoardingLevelUseCase get() {
    // Arguments are evaluated left to right, so the providers are asked in field order; each call
    // yields a new use case built from whatever those providers return at that moment.
    return newInstance(onBoardingLevelsGetSourceProvider.get(), onBoardingLevelsSelectSourceProvider.get(), onBoardingLevelsConfigSourceProvider.get(), preferencesActionSelectSourceProvider.get(), onBoardingPassedSourceProvider.get());
  }

  public static OnBoardingLevelUseCase_Factory create(
      Provider<OnBoardingLevelsGetSource> onBoardingLevelsGetSourceProvider,
      Provider<OnBoardingLevelsSelectSource> onBoardingLevelsSelectSourceProvider,
      Provider<OnBoardingLevelsConfigSource> onBoardingLevelsConfigSourceProvider,
      Provider<PreferencesActionSelectSource> preferencesActionSelectSourceProvider,
      Provider<OnBoardingPassedSource> onBoardingPassedSourceProvider) {
    return new OnBoardingLevelUseCase_Factory(onBoardingLevelsGetSourceProvider, onBoardingLevelsSelectSourceProvider, onBoardingLevelsConfigSourceProvider, preferencesActionSelectSourceProvider, onBoardingPassedSourceProvider);
  }

  // Static, so code that already holds resolved sources can build the use case without any
  // Provider; the argument order here must stay the same as in the use case constructor.
  public static OnBoardingLevelUseCase newInstance(
      OnBoardingLevelsGetSource onBoardingLevelsGetSource,
      OnBoardingLevelsSelectSource onBoardingLevelsSelectSource,
      OnBoardingLevelsConfigSource onboardingLevelsConfigSource,
      PreferencesActionSelectSource preferencesActionSelectSource,
      OnBoardingPassedSource onBoardingPassedSource) {
    return new OnBoardingLevelUseCase(onBoardingLevelsGetSource, onBoardingLevelsSelectSource, onboardingLevelsConfigSource, preferencesActionSelectSource, onBoardingPassedSource);
  }
}

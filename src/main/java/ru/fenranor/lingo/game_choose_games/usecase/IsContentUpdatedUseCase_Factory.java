/*
 * Creates IsContentUpdatedUseCase objects from two providers of preference sources. create() wraps
 * the providers; get() resolves both and passes them to newInstance(), which calls the
 * constructor. Sharing comes from outside: the tournament component wraps this factory in
 * DoubleCheck, so it hands out one use case per component.
 */
package ru.fenranor.lingo.game_choose_games.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource;

/**
 * Builds an IsContentUpdatedUseCase from the two preference sources; each get() makes a new one.
 */
public final class IsContentUpdatedUseCase_Factory implements Factory<IsContentUpdatedUseCase> {
  private final Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider;

  private final Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

  public IsContentUpdatedUseCase_Factory(
      Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider) {
    this.preferencesIsUpdatedSourceProvider = preferencesIsUpdatedSourceProvider;
    this.preferencesUpdatingStateSourceProvider = preferencesUpdatingStateSourceProvider;
  }

  @Override
  public IsContentUpdatedUseCase get() {
    // Both providers are asked on every call, so each new use case gets whatever instances those
    // providers return at that moment.
    return newInstance(preferencesIsUpdatedSourceProvider.get(), preferencesUpdatingStateSourceProvider.get());
  }

  public static IsContentUpdatedUseCase_Factory create(
      Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider) {
    return new IsContentUpdatedUseCase_Factory(preferencesIsUpdatedSourceProvider, preferencesUpdatingStateSourceProvider);
  }

  /**
   * Argument order must match the constructor: the updated flag source first, the updating state
   * source second.
   */
  public static IsContentUpdatedUseCase newInstance(
      PreferencesIsUpdatedSource preferencesIsUpdatedSource,
      PreferencesUpdatingStateSource preferencesUpdatingStateSource) {
    return new IsContentUpdatedUseCase(preferencesIsUpdatedSource, preferencesUpdatingStateSource);
  }
}

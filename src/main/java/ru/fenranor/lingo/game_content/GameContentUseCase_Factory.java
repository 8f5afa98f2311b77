/*
 * Builds GameContentUseCase objects for Dagger from a PreferencesIsUpdatedSource provider. get()
 * resolves the provider on each call and passes the result to newInstance. create and newInstance
 * let callers build the factory, or the use case itself, without going through the constructor.
 */
package ru.fenranor.lingo.game_content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource;

public final class GameContentUseCase_Factory implements Factory<GameContentUseCase> {
  private final Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider;

  public GameContentUseCase_Factory(
      Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider) {
    this.preferencesIsUpdatedSourceProvider = preferencesIsUpdatedSourceProvider;
  }

  public static GameContentUseCase_Factory create(
      Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider) {
    return new GameContentUseCase_Factory(preferencesIsUpdatedSourceProvider);
  }

  public static GameContentUseCase newInstance(
      PreferencesIsUpdatedSource preferencesIsUpdatedSource) {
    return new GameContentUseCase(preferencesIsUpdatedSource);
  }

  @Override
  public GameContentUseCase get() {
    // Each call creates a new use case, and the provider decides whether the preferences source it
    // receives is shared.
    return newInstance(preferencesIsUpdatedSourceProvider.get());
  }
}

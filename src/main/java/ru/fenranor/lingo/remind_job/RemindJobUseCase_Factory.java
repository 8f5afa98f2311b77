/*
 * Creates RemindJobUseCase objects for Dagger by feeding its constructor a PreferencesRemindSource
 * drawn from a provider. It does no caching or null checks of its own: each get() asks the
 * provider for a source and builds a new use case.
 */
package ru.fenranor.lingo.remind_job;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.remind.source.PreferencesRemindSource;

public final class RemindJobUseCase_Factory implements Factory<RemindJobUseCase> {
  private final Provider<PreferencesRemindSource> preferencesRemindSourceProvider;

  public RemindJobUseCase_Factory(
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider) {
    this.preferencesRemindSourceProvider = preferencesRemindSourceProvider;
  }

  @Override
  public RemindJobUseCase get() {
    // Every call yields a distinct use case; whether they share one source depends on the provider
    // passed in.
    return newInstance(preferencesRemindSourceProvider.get());
  }

  public static RemindJobUseCase_Factory create(
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider) {
    return new RemindJobUseCase_Factory(preferencesRemindSourceProvider);
  }

  /**
   * Calls the constructor directly, so callers holding a source can build a use case without any
   * provider.
   */
  public static RemindJobUseCase newInstance(
      PreferencesRemindSource preferencesRemindSource) {
    return new RemindJobUseCase(preferencesRemindSource);
  }
}

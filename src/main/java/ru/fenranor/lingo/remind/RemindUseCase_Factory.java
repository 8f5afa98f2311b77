/*
 * Creates a RemindUseCase from a PreferencesRemindSource that is requested from its provider on
 * each get(). create() and the constructor are equivalent. newInstance builds directly from a
 * source already in hand.
 */
package ru.fenranor.lingo.remind;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.remind.source.PreferencesRemindSource;

public final class RemindUseCase_Factory implements Factory<RemindUseCase> {
  private final Provider<PreferencesRemindSource> preferencesRemindSourceProvider;

  public RemindUseCase_Factory(
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider) {
    this.preferencesRemindSourceProvider = preferencesRemindSourceProvider;
  }

  @Override
  public RemindUseCase get() {
    // Each call produces a new use case; whether the source is shared depends on how its provider
    // is scoped.
    return newInstance(preferencesRemindSourceProvider.get());
  }

  public static RemindUseCase_Factory create(
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider) {
    return new RemindUseCase_Factory(preferencesRemindSourceProvider);
  }

  public static RemindUseCase newInstance(PreferencesRemindSource preferencesRemindSource) {
    return new RemindUseCase(preferencesRemindSource);
  }
}

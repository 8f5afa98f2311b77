/*
 * Dagger factory that builds a RemindDayUseCase from the reminder preferences source and the
 * weekday titles source, each taken from its provider. The static newInstance takes both directly,
 * so a component that already holds them can skip the providers.
 */
package ru.fenranor.lingo.remind_day;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSource;

public final class RemindDayUseCase_Factory implements Factory<RemindDayUseCase> {
  private final Provider<PreferencesRemindSource> preferencesRemindSourceProvider;

  private final Provider<RemindDayTitlesSource> remindDayTitlesSourceProvider;

  public RemindDayUseCase_Factory(Provider<PreferencesRemindSource> preferencesRemindSourceProvider,
      Provider<RemindDayTitlesSource> remindDayTitlesSourceProvider) {
    this.preferencesRemindSourceProvider = preferencesRemindSourceProvider;
    this.remindDayTitlesSourceProvider = remindDayTitlesSourceProvider;
  }

  @Override
  public RemindDayUseCase get() {
    // Arguments follow the constructor's order, preferences source first and titles source second;
    // both are resolved on every call, and no instance is kept here.
    return newInstance(preferencesRemindSourceProvider.get(), remindDayTitlesSourceProvider.get());
  }

  public static RemindDayUseCase_Factory create(
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider,
      Provider<RemindDayTitlesSource> remindDayTitlesSourceProvider) {
    return new RemindDayUseCase_Factory(preferencesRemindSourceProvider, remindDayTitlesSourceProvider);
  }

  public static RemindDayUseCase newInstance(PreferencesRemindSource preferencesRemindSource,
      RemindDayTitlesSource remindDayTitlesSource) {
    return new RemindDayUseCase(preferencesRemindSource, remindDayTitlesSource);
  }
}

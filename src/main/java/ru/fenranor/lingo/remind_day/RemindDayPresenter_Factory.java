/*
 * Dagger factory for RemindDayPresenter: get pulls a use case from its provider and passes it to
 * the constructor, so each call builds a new presenter unless the caller caches it. newInstance
 * lets a component build one from a use case it already holds.
 */
package ru.fenranor.lingo.remind_day;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindDayPresenter_Factory implements Factory<RemindDayPresenter> {
  private final Provider<RemindDayUseCase> remindDayUseCaseProvider;

  public RemindDayPresenter_Factory(Provider<RemindDayUseCase> remindDayUseCaseProvider) {
    this.remindDayUseCaseProvider = remindDayUseCaseProvider;
  }

  @Override
  public RemindDayPresenter get() {
    return newInstance(remindDayUseCaseProvider.get());
  }

  public static RemindDayPresenter_Factory create(
      Provider<RemindDayUseCase> remindDayUseCaseProvider) {
    return new RemindDayPresenter_Factory(remindDayUseCaseProvider);
  }

  public static RemindDayPresenter newInstance(RemindDayUseCase remindDayUseCase) {
    return new RemindDayPresenter(remindDayUseCase);
  }
}

/*
 * Creates a RemindPresenter by taking a RemindUseCase from its provider and passing it to the
 * constructor through newInstance. Every get() builds a new presenter unless the caller wraps this
 * factory in a caching provider.
 */
package ru.fenranor.lingo.remind;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindPresenter_Factory implements Factory<RemindPresenter> {
  private final Provider<RemindUseCase> remindUseCaseProvider;

  public RemindPresenter_Factory(Provider<RemindUseCase> remindUseCaseProvider) {
    this.remindUseCaseProvider = remindUseCaseProvider;
  }

  @Override
  public RemindPresenter get() {
    return newInstance(remindUseCaseProvider.get());
  }

  public static RemindPresenter_Factory create(Provider<RemindUseCase> remindUseCaseProvider) {
    return new RemindPresenter_Factory(remindUseCaseProvider);
  }

  /**
   * Lets a caller that already holds a use case build the presenter without a provider.
   */
  public static RemindPresenter newInstance(RemindUseCase remindUseCase) {
    return new RemindPresenter(remindUseCase);
  }
}

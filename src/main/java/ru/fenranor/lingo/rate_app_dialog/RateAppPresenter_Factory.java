/*
 * Creates RateAppPresenter instances. get() pulls a RateAppUseCase from the provider and builds a
 * new presenter on every call, while newInstance builds one from a use case supplied directly.
 */
package ru.fenranor.lingo.rate_app_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppPresenter_Factory implements Factory<RateAppPresenter> {
  private final Provider<RateAppUseCase> rateAppUseCaseProvider;

  public RateAppPresenter_Factory(Provider<RateAppUseCase> rateAppUseCaseProvider) {
    this.rateAppUseCaseProvider = rateAppUseCaseProvider;
  }

  @Override
  public RateAppPresenter get() {
    return newInstance(rateAppUseCaseProvider.get());
  }

  public static RateAppPresenter_Factory create(Provider<RateAppUseCase> rateAppUseCaseProvider) {
    return new RateAppPresenter_Factory(rateAppUseCaseProvider);
  }

  public static RateAppPresenter newInstance(RateAppUseCase rateAppUseCase) {
    return new RateAppPresenter(rateAppUseCase);
  }
}

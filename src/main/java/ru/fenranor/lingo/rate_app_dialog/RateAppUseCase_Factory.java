/*
 * Creates RateAppUseCase instances from a RateAppPollNeededSource. get() fetches the source from
 * its provider and constructs a new use case on each call, so whether the source is shared depends
 * only on that provider.
 */
package ru.fenranor.lingo.rate_app_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource;

public final class RateAppUseCase_Factory implements Factory<RateAppUseCase> {
  private final Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider;

  public RateAppUseCase_Factory(Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider) {
    this.rateAppPollNeededSourceProvider = rateAppPollNeededSourceProvider;
  }

  @Override
  public RateAppUseCase get() {
    return newInstance(rateAppPollNeededSourceProvider.get());
  }

  public static RateAppUseCase_Factory create(
      Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider) {
    return new RateAppUseCase_Factory(rateAppPollNeededSourceProvider);
  }

  /**
   * Lets callers that already hold a source build the use case without going through a provider.
   */
  public static RateAppUseCase newInstance(RateAppPollNeededSource rateAppPollNeededSource) {
    return new RateAppUseCase(rateAppPollNeededSource);
  }
}

/*
 * Builds PremiumSubscriptionsPresenter instances from a subscriptions use case and an
 * end-connection use case, each taken from its provider when get runs. The constructor and create
 * only store the two providers. newInstance is the one place that calls the presenter's
 * constructor and serves both get and callers that already hold the dependencies.
 */
package ru.fenranor.lingo.premium_subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;

public final class PremiumSubscriptionsPresenter_Factory implements Factory<PremiumSubscriptionsPresenter> {
  private final Provider<PremiumSubscriptionsUseCase> premiumSubscriptionsUseCaseProvider;

  private final Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider;

  public PremiumSubscriptionsPresenter_Factory(
      Provider<PremiumSubscriptionsUseCase> premiumSubscriptionsUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider) {
    this.premiumSubscriptionsUseCaseProvider = premiumSubscriptionsUseCaseProvider;
    this.premiumEndConnectionUseCaseProvider = premiumEndConnectionUseCaseProvider;
  }

  public static PremiumSubscriptionsPresenter_Factory create(
      Provider<PremiumSubscriptionsUseCase> premiumSubscriptionsUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider) {
    return new PremiumSubscriptionsPresenter_Factory(premiumSubscriptionsUseCaseProvider, premiumEndConnectionUseCaseProvider);
  }

  public static PremiumSubscriptionsPresenter newInstance(
      PremiumSubscriptionsUseCase psuc, PremiumEndConnectionUseCase pecuc) {
    return new PremiumSubscriptionsPresenter(psuc, pecuc);
  }

  @Override
  public PremiumSubscriptionsPresenter get() {
    // The providers are read in the constructor's argument order, and each call yields a new
    // presenter.
    return newInstance(premiumSubscriptionsUseCaseProvider.get(), premiumEndConnectionUseCaseProvider.get());
  }
}

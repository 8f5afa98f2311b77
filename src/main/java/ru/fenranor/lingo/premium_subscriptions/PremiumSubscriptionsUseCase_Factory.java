/*
 * Builds PremiumSubscriptionsUseCase objects from four dependencies: the product in-app source,
 * the purchase in-app source, the authorization use case and the local premium source. The
 * constructor and create only keep the providers, so nothing is resolved until get runs. get reads
 * all four providers and passes the values to newInstance, which calls the use case constructor in
 * that same argument order.
 */
package ru.fenranor.lingo.premium_subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSource;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.usecase.IsAuthorizedUseCase;
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSource;

public final class PremiumSubscriptionsUseCase_Factory implements Factory<PremiumSubscriptionsUseCase> {
  private final Provider<PremiumProductInAppSource> premiumProductInAppSourceProvider;

  private final Provider<PremiumInAppPurchaseSource> premiumInAppPurchaseSourceProvider;

  private final Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider;

  private final Provider<PremiumLocalSource> premiumLocalSourceProvider;

  public PremiumSubscriptionsUseCase_Factory(
      Provider<PremiumProductInAppSource> premiumProductInAppSourceProvider,
      Provider<PremiumInAppPurchaseSource> premiumInAppPurchaseSourceProvider,
      Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    this.premiumProductInAppSourceProvider = premiumProductInAppSourceProvider;
    this.premiumInAppPurchaseSourceProvider = premiumInAppPurchaseSourceProvider;
    this.isAuthorizedUseCaseProvider = isAuthorizedUseCaseProvider;
    this.premiumLocalSourceProvider = premiumLocalSourceProvider;
  }

  public static PremiumSubscriptionsUseCase_Factory create(
      Provider<PremiumProductInAppSource> premiumProductInAppSourceProvider,
      Provider<PremiumInAppPurchaseSource> premiumInAppPurchaseSourceProvider,
      Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    return new PremiumSubscriptionsUseCase_Factory(premiumProductInAppSourceProvider, premiumInAppPurchaseSourceProvider, isAuthorizedUseCaseProvider, premiumLocalSourceProvider);
  }

  /**
   * Takes dependencies that are already resolved and checks none of them; its parameter order must
   * stay aligned with the PremiumSubscriptionsUseCase constructor.
   */
  public static PremiumSubscriptionsUseCase newInstance(
      PremiumProductInAppSource premiumProductInAppSource,
      PremiumInAppPurchaseSource premiumInAppPurchaseSource, IsAuthorizedUseCase iauc,
      PremiumLocalSource premiumLocalSource) {
    return new PremiumSubscriptionsUseCase(premiumProductInAppSource, premiumInAppPurchaseSource, iauc, premiumLocalSource);
  }

  @Override
  public PremiumSubscriptionsUseCase get() {
    // Each get resolves every provider once and returns a new use case; if a provider throws,
    // construction stops before newInstance runs.
    return newInstance(premiumProductInAppSourceProvider.get(), premiumInAppPurchaseSourceProvider.get(), isAuthorizedUseCaseProvider.get(), premiumLocalSourceProvider.get());
  }
}

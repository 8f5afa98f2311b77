/*
 * Creates PremiumEndConnectionUseCase instances around a PremiumInAppSource fetched from its
 * provider when get runs. PremiumInAppSource is itself produced by factories such as those built
 * on PremiumInAppSourceImpl or PremiumInAppSourceMock0. So the source this use case receives
 * depends on how the provider given to create is wired.
 */
package ru.fenranor.lingo.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.premium.PremiumInAppSource;

public final class PremiumEndConnectionUseCase_Factory implements Factory<PremiumEndConnectionUseCase> {
  private final Provider<PremiumInAppSource> premiumInAppSourceProvider;

  public PremiumEndConnectionUseCase_Factory(
      Provider<PremiumInAppSource> premiumInAppSourceProvider) {
    this.premiumInAppSourceProvider = premiumInAppSourceProvider;
  }

  @Override
  public PremiumEndConnectionUseCase get() {
    return newInstance(premiumInAppSourceProvider.get());
  }

  public static PremiumEndConnectionUseCase_Factory create(
      Provider<PremiumInAppSource> premiumInAppSourceProvider) {
    return new PremiumEndConnectionUseCase_Factory(premiumInAppSourceProvider);
  }

  public static PremiumEndConnectionUseCase newInstance(PremiumInAppSource premiumInAppSource) {
    return new PremiumEndConnectionUseCase(premiumInAppSource);
  }
}

/*
 * Dagger factory for PremiumAcknowledgeJobUseCase. Its get() takes a source from the stored
 * provider and constructs a new use case on every call, with no caching of its own;
 * DaggerPremiumAcknowledgeJobComponent wraps it in DoubleCheck, which keeps one instance.
 */
package ru.fenranor.lingo.premium_acknowledge_job;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSource;

public final class PremiumAcknowledgeJobUseCase_Factory implements Factory<PremiumAcknowledgeJobUseCase> {
  private final Provider<PremiumAcknowledgeSource> premiumAcknowledgeSourceProvider;

  public PremiumAcknowledgeJobUseCase_Factory(Provider<PremiumAcknowledgeSource> premiumAcknowledgeSourceProvider) {
    this.premiumAcknowledgeSourceProvider = premiumAcknowledgeSourceProvider;
  }

  @Override
  public PremiumAcknowledgeJobUseCase get() {
    return newInstance(premiumAcknowledgeSourceProvider.get());
  }

  public static PremiumAcknowledgeJobUseCase_Factory create(
      Provider<PremiumAcknowledgeSource> premiumAcknowledgeSourceProvider) {
    return new PremiumAcknowledgeJobUseCase_Factory(premiumAcknowledgeSourceProvider);
  }

  /**
   * Builds the use case from a source already in hand, without going through any provider.
   */
  public static PremiumAcknowledgeJobUseCase newInstance(PremiumAcknowledgeSource premiumAcknowledgeSource) {
    return new PremiumAcknowledgeJobUseCase(premiumAcknowledgeSource);
  }
}

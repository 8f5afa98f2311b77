/*
 * Builds PremiumRemoteJobUseCase objects from three dependencies, each taken from its own
 * Provider. The constructor and create only store the providers, so no dependency is resolved
 * until get runs. get reads the premium user use case, the remote source and the local source in
 * that order and hands them to newInstance, which calls the use case constructor directly.
 */
package ru.fenranor.lingo.premium_remote_job;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase;

public final class PremiumRemoteJobUseCase_Factory implements Factory<PremiumRemoteJobUseCase> {
  private final Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  private final Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

  private final Provider<PremiumLocalSource> premiumLocalSourceProvider;

  public PremiumRemoteJobUseCase_Factory(Provider<PremiumUserUseCase> premiumUserUseCaseProvider,
      Provider<PremiumRemoteSource> premiumRemoteSourceProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    this.premiumUserUseCaseProvider = premiumUserUseCaseProvider;
    this.premiumRemoteSourceProvider = premiumRemoteSourceProvider;
    this.premiumLocalSourceProvider = premiumLocalSourceProvider;
  }

  public static PremiumRemoteJobUseCase_Factory create(
      Provider<PremiumUserUseCase> premiumUserUseCaseProvider,
      Provider<PremiumRemoteSource> premiumRemoteSourceProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    return new PremiumRemoteJobUseCase_Factory(premiumUserUseCaseProvider, premiumRemoteSourceProvider, premiumLocalSourceProvider);
  }

  /**
   * Takes dependencies that are already resolved, with no checks on them; the parameter order
   * mirrors the PremiumRemoteJobUseCase constructor.
   */
  public static PremiumRemoteJobUseCase newInstance(PremiumUserUseCase puuc,
      PremiumRemoteSource premiumRemoteSource, PremiumLocalSource premiumLocalSource) {
    return new PremiumRemoteJobUseCase(puuc, premiumRemoteSource, premiumLocalSource);
  }

  @Override
  public PremiumRemoteJobUseCase get() {
    // Every call asks all three providers again and constructs a new use case, so nothing is
    // cached between calls.
    return newInstance(premiumUserUseCaseProvider.get(), premiumRemoteSourceProvider.get(), premiumLocalSourceProvider.get());
  }
}

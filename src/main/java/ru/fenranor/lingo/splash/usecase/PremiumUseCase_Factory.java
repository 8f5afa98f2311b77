/*
 * Builds PremiumUseCase objects for Dagger from a PremiumUserUseCase and from the remote, in-app
 * and local premium sources. The four Providers are stored on construction and resolved only in
 * get(). get() passes them to newInstance() in constructor order: user use case, remote, in-app,
 * then local.
 */
package ru.fenranor.lingo.splash.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.premium.PremiumInAppSource;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase;

public final class PremiumUseCase_Factory implements Factory<PremiumUseCase> {
  private final Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  private final Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

  /**
   * Of the dependencies here, only the in-app source is unique to this factory. The remote and
   * local sources and PremiumUserUseCase are also required by ControllerLoginUseCase.
   */
  private final Provider<PremiumInAppSource> premiumInAppSourceProvider;

  private final Provider<PremiumLocalSource> premiumLocalSourceProvider;

  public PremiumUseCase_Factory(Provider<PremiumUserUseCase> premiumUserUseCaseProvider,
      Provider<PremiumRemoteSource> premiumRemoteSourceProvider,
      Provider<PremiumInAppSource> premiumInAppSourceProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    this.premiumUserUseCaseProvider = premiumUserUseCaseProvider;
    this.premiumRemoteSourceProvider = premiumRemoteSourceProvider;
    this.premiumInAppSourceProvider = premiumInAppSourceProvider;
    this.premiumLocalSourceProvider = premiumLocalSourceProvider;
  }

  @Override
  public PremiumUseCase get() {
    // Every call makes a new PremiumUseCase after calling get() once on each of the four
    // Providers. A failure in any of them aborts before construction.
    return newInstance(premiumUserUseCaseProvider.get(), premiumRemoteSourceProvider.get(), premiumInAppSourceProvider.get(), premiumLocalSourceProvider.get());
  }

  public static PremiumUseCase_Factory create(
      Provider<PremiumUserUseCase> premiumUserUseCaseProvider,
      Provider<PremiumRemoteSource> premiumRemoteSourceProvider,
      Provider<PremiumInAppSource> premiumInAppSourceProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    return new PremiumUseCase_Factory(premiumUserUseCaseProvider, premiumRemoteSourceProvider, premiumInAppSourceProvider, premiumLocalSourceProvider);
  }

  /**
   * Static builder for callers that already hold resolved objects; it adds no checks.
   */
  public static PremiumUseCase newInstance(PremiumUserUseCase premiumUserUseCase,
      PremiumRemoteSource premiumRemoteSource, PremiumInAppSource premiumInAppSource,
      PremiumLocalSource premiumLocalSource) {
    return new PremiumUseCase(premiumUserUseCase, premiumRemoteSource, premiumInAppSource, premiumLocalSource);
  }
}

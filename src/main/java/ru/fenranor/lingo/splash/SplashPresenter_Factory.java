/*
 * Builds SplashPresenter instances for Dagger. Each get() pulls a SplashUseCase and a
 * PremiumEndConnectionUseCase from their providers and passes them, in that order, to the
 * presenter constructor through newInstance. Nothing is cached here, so whether callers share one
 * presenter depends on how the providers themselves are scoped.
 */
package ru.fenranor.lingo.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;
import ru.fenranor.lingo.splash.usecase.SplashUseCase;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashUseCase> splashUseCaseProvider;

  private final Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider;

  public SplashPresenter_Factory(Provider<SplashUseCase> splashUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider) {
    this.splashUseCaseProvider = splashUseCaseProvider;
    this.premiumEndConnectionUseCaseProvider = premiumEndConnectionUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(splashUseCaseProvider.get(), premiumEndConnectionUseCaseProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<SplashUseCase> splashUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider) {
    return new SplashPresenter_Factory(splashUseCaseProvider, premiumEndConnectionUseCaseProvider);
  }

  /**
   * Constructs the presenter from dependencies that are already resolved, so other factories or
   * tests can use it without providers.
   */
  public static SplashPresenter newInstance(SplashUseCase splashUseCase,
      PremiumEndConnectionUseCase premiumEndConnectionUseCase) {
    return new SplashPresenter(splashUseCase, premiumEndConnectionUseCase);
  }
}

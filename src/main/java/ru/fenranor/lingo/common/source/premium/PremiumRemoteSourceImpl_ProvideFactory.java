/*
 * Yields PremiumRemoteSource values by passing the PremiumService fetched from its provider into
 * the provide method of a held PremiumRemoteSourceImpl module. The service is fetched on every get
 * call, not once at construction.
 */
package ru.fenranor.lingo.common.source.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.PremiumService;

public final class PremiumRemoteSourceImpl_ProvideFactory implements Factory<PremiumRemoteSource> {
  private final PremiumRemoteSourceImpl module;

  private final Provider<PremiumService> premiumServiceProvider;

  public PremiumRemoteSourceImpl_ProvideFactory(PremiumRemoteSourceImpl module,
      Provider<PremiumService> premiumServiceProvider) {
    this.module = module;
    this.premiumServiceProvider = premiumServiceProvider;
  }

  @Override
  public PremiumRemoteSource get() {
    return provide(module, premiumServiceProvider.get());
  }

  public static PremiumRemoteSourceImpl_ProvideFactory create(PremiumRemoteSourceImpl module,
      Provider<PremiumService> premiumServiceProvider) {
    return new PremiumRemoteSourceImpl_ProvideFactory(module, premiumServiceProvider);
  }

  /**
   * This static entry skips the provider. A null from the module fails fast with a
   * NullPointerException through checkNotNullFromProvides.
   */
  public static PremiumRemoteSource provide(PremiumRemoteSourceImpl instance,
      PremiumService premiumService) {
    return Preconditions.checkNotNullFromProvides(instance.provide(premiumService));
  }
}

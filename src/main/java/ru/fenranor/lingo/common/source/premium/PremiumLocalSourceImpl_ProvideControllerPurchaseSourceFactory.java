/*
 * Hands out PremiumLocalSource values by calling provideControllerPurchaseSource on a held
 * PremiumLocalSourceImpl module. That method takes no arguments, so get needs no providers and
 * simply forwards to the module.
 */
package ru.fenranor.lingo.common.source.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory implements Factory<PremiumLocalSource> {
  private final PremiumLocalSourceImpl module;

  public PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory(
      PremiumLocalSourceImpl module) {
    this.module = module;
  }

  @Override
  public PremiumLocalSource get() {
    return provideControllerPurchaseSource(module);
  }

  public static PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory create(
      PremiumLocalSourceImpl module) {
    return new PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory(module);
  }

  /**
   * The module's return value passes through checkNotNullFromProvides, which throws a
   * NullPointerException on null.
   */
  public static PremiumLocalSource provideControllerPurchaseSource(PremiumLocalSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideControllerPurchaseSource());
  }
}

/*
 * Dagger factory that supplies an InAppClient by calling provideBillingProcessorClient on the held
 * SplashModule each time get() runs. A null result is rejected by checkNotNullFromProvides with an
 * exception instead of being injected.
 */
package ru.fenranor.lingo.splash.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class SplashModule_ProvideBillingProcessorClientFactory implements Factory<InAppClient> {
  private final SplashModule module;

  public SplashModule_ProvideBillingProcessorClientFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public InAppClient get() {
    return provideBillingProcessorClient(module);
  }

  public static SplashModule_ProvideBillingProcessorClientFactory create(SplashModule module) {
    return new SplashModule_ProvideBillingProcessorClientFactory(module);
  }

  public static InAppClient provideBillingProcessorClient(SplashModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingProcessorClient());
  }
}

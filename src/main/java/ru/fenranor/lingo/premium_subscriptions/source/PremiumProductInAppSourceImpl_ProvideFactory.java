/*
 * Supplies a PremiumProductInAppSource by calling provide on a PremiumProductInAppSourceImpl
 * module instance. The InAppClient comes from its provider each time get is called.
 */
package ru.fenranor.lingo.premium_subscriptions.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class PremiumProductInAppSourceImpl_ProvideFactory implements Factory<PremiumProductInAppSource> {
  private final PremiumProductInAppSourceImpl module;

  private final Provider<InAppClient> inAppClientProvider;

  public PremiumProductInAppSourceImpl_ProvideFactory(PremiumProductInAppSourceImpl module,
      Provider<InAppClient> inAppClientProvider) {
    this.module = module;
    this.inAppClientProvider = inAppClientProvider;
  }

  @Override
  public PremiumProductInAppSource get() {
    // Nothing is cached, so each get asks the provider for a client again and calls the module
    // method again.
    return provide(module, inAppClientProvider.get());
  }

  public static PremiumProductInAppSourceImpl_ProvideFactory create(
      PremiumProductInAppSourceImpl module, Provider<InAppClient> inAppClientProvider) {
    return new PremiumProductInAppSourceImpl_ProvideFactory(module, inAppClientProvider);
  }

  public static PremiumProductInAppSource provide(PremiumProductInAppSourceImpl instance,
      InAppClient inAppClient) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null source.
    return Preconditions.checkNotNullFromProvides(instance.provide(inAppClient));
  }
}

/*
 * Supplies PremiumInAppSource objects from the provide method of a held PremiumInAppSourceImpl
 * module, passing it the InAppClient that the stored provider returns. The dependency is looked up
 * when get runs, not in the constructor.
 */
package ru.fenranor.lingo.common.source.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class PremiumInAppSourceImpl_ProvideFactory implements Factory<PremiumInAppSource> {
  private final PremiumInAppSourceImpl module;

  private final Provider<InAppClient> inAppClientProvider;

  public PremiumInAppSourceImpl_ProvideFactory(PremiumInAppSourceImpl module,
      Provider<InAppClient> inAppClientProvider) {
    this.module = module;
    this.inAppClientProvider = inAppClientProvider;
  }

  @Override
  public PremiumInAppSource get() {
    return provide(module, inAppClientProvider.get());
  }

  public static PremiumInAppSourceImpl_ProvideFactory create(PremiumInAppSourceImpl module,
      Provider<InAppClient> inAppClientProvider) {
    return new PremiumInAppSourceImpl_ProvideFactory(module, inAppClientProvider);
  }

  /**
   * If the module's provide returns null, checkNotNullFromProvides throws a NullPointerException
   * instead of passing the null on.
   */
  public static PremiumInAppSource provide(PremiumInAppSourceImpl instance,
      InAppClient inAppClient) {
    return Preconditions.checkNotNullFromProvides(instance.provide(inAppClient));
  }
}

/*
 * Builds PremiumInAppSource values through a held PremiumInAppSourceMock0 module, passing it the
 * InAppClient that its provider yields when get runs. The result type is the same as the factory
 * built on PremiumInAppSourceImpl; only the module instance differs.
 */
package ru.fenranor.lingo.common.source.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class PremiumInAppSourceMock0_ProvideFactory implements Factory<PremiumInAppSource> {
  private final PremiumInAppSourceMock0 module;

  private final Provider<InAppClient> inAppClientProvider;

  public PremiumInAppSourceMock0_ProvideFactory(PremiumInAppSourceMock0 module,
      Provider<InAppClient> inAppClientProvider) {
    this.module = module;
    this.inAppClientProvider = inAppClientProvider;
  }

  @Override
  public PremiumInAppSource get() {
    return provide(module, inAppClientProvider.get());
  }

  public static PremiumInAppSourceMock0_ProvideFactory create(PremiumInAppSourceMock0 module,
      Provider<InAppClient> inAppClientProvider) {
    return new PremiumInAppSourceMock0_ProvideFactory(module, inAppClientProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module's provide into a NullPointerException
   * rather than returning it.
   */
  public static PremiumInAppSource provide(PremiumInAppSourceMock0 instance,
      InAppClient inAppClient) {
    return Preconditions.checkNotNullFromProvides(instance.provide(inAppClient));
  }
}

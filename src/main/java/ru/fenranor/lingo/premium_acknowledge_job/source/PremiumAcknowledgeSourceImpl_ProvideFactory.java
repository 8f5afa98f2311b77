/*
 * Supplies a PremiumAcknowledgeSource by calling provide on a held PremiumAcknowledgeSourceImpl,
 * passing an InAppClient taken from its provider on each get. The static provide passes the result
 * through Preconditions.checkNotNullFromProvides, so a null from the instance's provide throws
 * instead of being returned.
 */
package ru.fenranor.lingo.premium_acknowledge_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class PremiumAcknowledgeSourceImpl_ProvideFactory implements Factory<PremiumAcknowledgeSource> {
  private final PremiumAcknowledgeSourceImpl module;

  private final Provider<InAppClient> inAppClientProvider;

  public PremiumAcknowledgeSourceImpl_ProvideFactory(PremiumAcknowledgeSourceImpl module,
      Provider<InAppClient> inAppClientProvider) {
    this.module = module;
    this.inAppClientProvider = inAppClientProvider;
  }

  public static PremiumAcknowledgeSourceImpl_ProvideFactory create(
      PremiumAcknowledgeSourceImpl module, Provider<InAppClient> inAppClientProvider) {
    return new PremiumAcknowledgeSourceImpl_ProvideFactory(module, inAppClientProvider);
  }

  public static PremiumAcknowledgeSource provide(PremiumAcknowledgeSourceImpl instance,
      InAppClient inAppClient) {
    return Preconditions.checkNotNullFromProvides(instance.provide(inAppClient));
  }

  @Override
  public PremiumAcknowledgeSource get() {
    // The provider and the instance's provide method are both called again on every get, so no
    // result is kept here between calls.
    return provide(module, inAppClientProvider.get());
  }
}

/*
 * Supplies the acknowledge job's InAppClient. get delegates to the static
 * provideBillingProcessorClient, which calls the module's provider method and throws
 * NullPointerException if that returns null.
 */
package ru.fenranor.lingo.premium_acknowledge_job.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class PremiumAcknowledgeJobModule_ProvideBillingProcessorClientFactory implements Factory<InAppClient> {
  private final PremiumAcknowledgeJobModule module;

  public PremiumAcknowledgeJobModule_ProvideBillingProcessorClientFactory(PremiumAcknowledgeJobModule module) {
    this.module = module;
  }

  @Override
  public InAppClient get() {
    return provideBillingProcessorClient(module);
  }

  public static PremiumAcknowledgeJobModule_ProvideBillingProcessorClientFactory create(
      PremiumAcknowledgeJobModule module) {
    return new PremiumAcknowledgeJobModule_ProvideBillingProcessorClientFactory(module);
  }

  public static InAppClient provideBillingProcessorClient(PremiumAcknowledgeJobModule instance) {
    // There is no caching here: the module builds a new BillingProcessorClient on every call, so
    // any sharing of one client must come from the caller of this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingProcessorClient());
  }
}

/*
 * Supplies the subscriptions screen's InAppClient through the module's provider method, throwing
 * NullPointerException on a null result.
 */
package ru.fenranor.lingo.premium_subscriptions.injection;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumSubscriptionsModule_ProvideBillingProcessorClientFactory implements Factory<InAppClient> {
  private final PremiumSubscriptionsModule module;

  public PremiumSubscriptionsModule_ProvideBillingProcessorClientFactory(PremiumSubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public InAppClient get() {
    return provideBillingProcessorClient(module);
  }

  public static PremiumSubscriptionsModule_ProvideBillingProcessorClientFactory create(PremiumSubscriptionsModule module) {
    return new PremiumSubscriptionsModule_ProvideBillingProcessorClientFactory(module);
  }

  public static InAppClient provideBillingProcessorClient(PremiumSubscriptionsModule instance) {
    // Each call makes the module build a new BillingProcessorClient over the activity;
    // DaggerPremiumSubscriptionsComponent wraps this factory in DoubleCheck so the screen uses
    // only one client.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingProcessorClient());
  }
}

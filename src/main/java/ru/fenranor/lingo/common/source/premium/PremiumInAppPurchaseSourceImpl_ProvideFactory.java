/*
 * Supplies PremiumInAppPurchaseSource objects by calling the provide method of a held
 * PremiumInAppPurchaseSourceImpl module, passing it an InAppClient and an Activity taken from
 * providers. The constructor only stores the providers. Each get call queries them again and then
 * asks the module for a source.
 */
package ru.fenranor.lingo.common.source.premium;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class PremiumInAppPurchaseSourceImpl_ProvideFactory implements Factory<PremiumInAppPurchaseSource> {
  private final PremiumInAppPurchaseSourceImpl module;

  private final Provider<InAppClient> inAppClientProvider;

  private final Provider<Activity> activityProvider;

  public PremiumInAppPurchaseSourceImpl_ProvideFactory(PremiumInAppPurchaseSourceImpl module,
      Provider<InAppClient> inAppClientProvider, Provider<Activity> activityProvider) {
    this.module = module;
    this.inAppClientProvider = inAppClientProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PremiumInAppPurchaseSource get() {
    return provide(module, inAppClientProvider.get(), activityProvider.get());
  }

  public static PremiumInAppPurchaseSourceImpl_ProvideFactory create(
      PremiumInAppPurchaseSourceImpl module, Provider<InAppClient> inAppClientProvider,
      Provider<Activity> activityProvider) {
    return new PremiumInAppPurchaseSourceImpl_ProvideFactory(module, inAppClientProvider, activityProvider);
  }

  /**
   * This static form needs no factory instance. Preconditions.checkNotNullFromProvides throws a
   * NullPointerException if the module's provide returns null, so callers never receive null from
   * here.
   */
  public static PremiumInAppPurchaseSource provide(PremiumInAppPurchaseSourceImpl instance,
      InAppClient inAppClient, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provide(inAppClient, activity));
  }
}

/*
 * Supplies PremiumSubscriptionsModule's Activity binding. get and the static provideActivity both
 * return the activity the module was built with, and throw NullPointerException if it is null.
 */
package ru.fenranor.lingo.premium_subscriptions.injection;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumSubscriptionsModule_ProvideActivityFactory implements Factory<Activity> {
  private final PremiumSubscriptionsModule module;

  public PremiumSubscriptionsModule_ProvideActivityFactory(PremiumSubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static PremiumSubscriptionsModule_ProvideActivityFactory create(PremiumSubscriptionsModule module) {
    return new PremiumSubscriptionsModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(PremiumSubscriptionsModule instance) {
    // The same activity object is returned on every call; this factory does no caching of its own.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}

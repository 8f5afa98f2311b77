/*
 * Supplies the AppsFlyerLib instance to the dependency graph by calling
 * AnalyticsModule.provideAppsFlyer on each get() call. The factory keeps no cached value, so
 * whether callers share one instance depends on the scope the graph applies.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAppsFlyerFactory
        implements Factory<AppsFlyerLib> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAppsFlyerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyer(module);
  }

  public static AnalyticsModule_ProvideAppsFlyerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAppsFlyerFactory(module);
  }

  /**
   * Fails with NullPointerException if the module method returns null.
   */
  public static AppsFlyerLib provideAppsFlyer(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppsFlyer());
  }
}

/*
 * Builds FirebaseAnalytics for the dependency graph. get() first pulls the LingoApp from the
 * injected provider, then passes it to AnalyticsModule.provideFBAnalytics and null-checks the
 * result. The application is resolved again on every call, always before the module method runs.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.LingoApp;

public final class AnalyticsModule_ProvideFBAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final Provider<LingoApp> applicationProvider;

  public AnalyticsModule_ProvideFBAnalyticsFactory(
      AnalyticsModule module,
      Provider<LingoApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFBAnalytics(module, applicationProvider.get());
  }

  public static AnalyticsModule_ProvideFBAnalyticsFactory create(
      AnalyticsModule module,
      Provider<LingoApp> applicationProvider) {
    return new AnalyticsModule_ProvideFBAnalyticsFactory(module, applicationProvider);
  }

  /**
   * Static form that takes an already resolved LingoApp and needs no factory instance. A null from
   * the module method raises NullPointerException here rather than reaching an injected field.
   */
  public static FirebaseAnalytics provideFBAnalytics(AnalyticsModule instance,
      LingoApp application) {
    return Preconditions.checkNotNullFromProvides(instance.provideFBAnalytics(application));
  }
}

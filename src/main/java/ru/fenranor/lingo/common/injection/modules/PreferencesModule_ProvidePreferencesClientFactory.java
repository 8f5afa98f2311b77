/*
 * Builds the PreferencesClient for the dependency graph. get() pulls the LingoApp from the
 * injected provider, passes it to PreferencesModule.providePreferencesClient and null-checks the
 * result. The application is fetched each time, before the module method runs, and no client is
 * cached here.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesModule_ProvidePreferencesClientFactory implements
        Factory<PreferencesClient> {
  private final PreferencesModule module;

  /**
   * Resolved on every get() call, in the same way as in the FirebaseAnalytics factory.
   */
  private final Provider<LingoApp> applicationProvider;

  public PreferencesModule_ProvidePreferencesClientFactory(
      PreferencesModule module,
      Provider<LingoApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesClient get() {
    return providePreferencesClient(module, applicationProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesClientFactory create(
      PreferencesModule module,
      Provider<LingoApp> applicationProvider) {
    return new PreferencesModule_ProvidePreferencesClientFactory(module, applicationProvider);
  }

  /**
   * Static form taking a resolved application; a null client raises NullPointerException.
   */
  public static PreferencesClient providePreferencesClient(
      PreferencesModule instance, LingoApp appliction) {
    return Preconditions.checkNotNullFromProvides(
            instance.providePreferencesClient(appliction));
  }
}

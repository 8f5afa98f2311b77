/*
 * Supplies a RateAppPollShownTimeSource the same way: get() asks the provider for a preferences
 * client and passes it, together with the stored module, to the module's provide method. create()
 * and the constructor are interchangeable. The static provide lets a caller that already holds a
 * client skip the provider.
 */
package ru.fenranor.lingo.rate_app_dialog.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class RateAppPollShownTimeSourceImpl_ProvideFactory implements Factory<RateAppPollShownTimeSource> {
  private final RateAppPollShownTimeSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public RateAppPollShownTimeSourceImpl_ProvideFactory(RateAppPollShownTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public RateAppPollShownTimeSource get() {
    // A new call to the module and to the client provider happens on every get(); any
    // single-instance behavior has to come from a wrapper.
    return provide(module, preferencesClientProvider.get());
  }

  public static RateAppPollShownTimeSourceImpl_ProvideFactory create(
      RateAppPollShownTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new RateAppPollShownTimeSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static RateAppPollShownTimeSource provide(RateAppPollShownTimeSourceImpl instance,
      PreferencesClient preferencesClient) {
    // A null from the module throws here rather than being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient));
  }
}

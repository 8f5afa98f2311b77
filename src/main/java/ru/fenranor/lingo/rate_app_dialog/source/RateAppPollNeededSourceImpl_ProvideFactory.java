/*
 * Supplies a RateAppPollNeededSource by calling provide on the given module instance with a
 * preferences client taken from its provider. The client is resolved only when get() runs, not at
 * construction. Nothing is cached, so each get() calls the module again; the component wraps this
 * factory in DoubleCheck to get one instance.
 */
package ru.fenranor.lingo.rate_app_dialog.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class RateAppPollNeededSourceImpl_ProvideFactory implements Factory<RateAppPollNeededSource> {
  private final RateAppPollNeededSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public RateAppPollNeededSourceImpl_ProvideFactory(RateAppPollNeededSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public RateAppPollNeededSource get() {
    return provide(module, preferencesClientProvider.get());
  }

  public static RateAppPollNeededSourceImpl_ProvideFactory create(RateAppPollNeededSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new RateAppPollNeededSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static RateAppPollNeededSource provide(RateAppPollNeededSourceImpl instance,
      PreferencesClient preferencesClient) {
    // A null result from the module's provide method throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient));
  }
}

/*
 * Supplies a PreferencesSocialNetworkSource by passing a PreferencesClient to
 * providePreferencesSocialNetworkSource on a held PreferencesSocialNetworkSourceImpl. The
 * constructor and create only store the module and the client provider. get reads the provider and
 * hands both to the static helper, which runs the module method and throws NullPointerException on
 * a null result.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory implements Factory<PreferencesSocialNetworkSource> {
  private final PreferencesSocialNetworkSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory(
      PreferencesSocialNetworkSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesSocialNetworkSource get() {
    // The client provider is consulted on every get, so repeated calls may receive the same client
    // or a different one, depending on how that provider is bound.
    return providePreferencesSocialNetworkSource(module, preferencesClientProvider.get());
  }

  public static PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory create(
      PreferencesSocialNetworkSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory(module, preferencesClientProvider);
  }

  public static PreferencesSocialNetworkSource providePreferencesSocialNetworkSource(
      PreferencesSocialNetworkSourceImpl instance, PreferencesClient preferencesClient) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesSocialNetworkSource(preferencesClient));
  }
}

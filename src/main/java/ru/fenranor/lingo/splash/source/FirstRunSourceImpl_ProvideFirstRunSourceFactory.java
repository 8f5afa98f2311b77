/*
 * Supplies a FirstRunSource by handing a PreferencesClient to provideFirstRunSource on a held
 * FirstRunSourceImpl. The client comes from a provider that is read on every get call, not at
 * construction, so building the factory does not request a client.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class FirstRunSourceImpl_ProvideFirstRunSourceFactory implements Factory<FirstRunSource> {
  private final FirstRunSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public FirstRunSourceImpl_ProvideFirstRunSourceFactory(FirstRunSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public FirstRunSource get() {
    // The client is fetched first, then passed with the module to the static helper, which checks
    // the result for null.
    return provideFirstRunSource(module, preferencesClientProvider.get());
  }

  public static FirstRunSourceImpl_ProvideFirstRunSourceFactory create(FirstRunSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new FirstRunSourceImpl_ProvideFirstRunSourceFactory(module, preferencesClientProvider);
  }

  public static FirstRunSource provideFirstRunSource(FirstRunSourceImpl instance,
      PreferencesClient preferencesClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirstRunSource(preferencesClient));
  }
}

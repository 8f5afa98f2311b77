/*
 * Supplies a PreferencesUpdatedSource by passing a PreferencesClient to provideUpdatedSource on a
 * held PreferencesUpdatedSourceImpl. The factory and its create method keep only the module and
 * the client provider, so the client is requested each time get runs rather than once.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory implements Factory<PreferencesUpdatedSource> {
  private final PreferencesUpdatedSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory(
      PreferencesUpdatedSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesUpdatedSource get() {
    return provideUpdatedSource(module, preferencesClientProvider.get());
  }

  public static PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory create(
      PreferencesUpdatedSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory(module, preferencesClientProvider);
  }

  public static PreferencesUpdatedSource provideUpdatedSource(PreferencesUpdatedSourceImpl instance,
      PreferencesClient preferencesClient) {
    // The static form can be called directly with a client in hand; either way, a null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatedSource(preferencesClient));
  }
}

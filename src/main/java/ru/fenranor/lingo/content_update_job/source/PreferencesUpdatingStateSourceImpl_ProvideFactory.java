/*
 * Builds a PreferencesUpdatingStateSource on demand: get() draws a PreferencesClient from its
 * provider and hands it to provide() on the held PreferencesUpdatingStateSourceImpl. The static
 * provide() does the same with a client already in hand, and create() pairs a module with a client
 * provider.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesUpdatingStateSourceImpl_ProvideFactory implements Factory<PreferencesUpdatingStateSource> {
  private final PreferencesUpdatingStateSourceImpl module;

  /**
   * Read only in get(), so no PreferencesClient is fetched until a source is actually requested,
   * and each get() uses the provider's current answer.
   */
  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesUpdatingStateSourceImpl_ProvideFactory(PreferencesUpdatingStateSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  public static PreferencesUpdatingStateSourceImpl_ProvideFactory create(
      PreferencesUpdatingStateSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesUpdatingStateSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static PreferencesUpdatingStateSource provide(PreferencesUpdatingStateSourceImpl instance,
      PreferencesClient preferencesClient) {
    // Throws a NullPointerException if the module's provide() gives back null, so callers never
    // receive a null source.
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient));
  }

  @Override
  public PreferencesUpdatingStateSource get() {
    return provide(module, preferencesClientProvider.get());
  }
}

/*
 * Builds a PreferencesUpdateTimeSource on demand: get() first pulls a PreferencesClient from its
 * provider, then passes it to provide() on the held PreferencesUpdateTimeSourceImpl. The static
 * provide() runs the same step with a client the caller already holds, and create() wraps a module
 * and provider pair.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesUpdateTimeSourceImpl_ProvideFactory implements Factory<PreferencesUpdateTimeSource> {
  private final PreferencesUpdateTimeSourceImpl module;

  /**
   * Asked for a client only inside get(), so construction never touches PreferencesClient and each
   * get() takes whatever this provider returns at that moment.
   */
  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesUpdateTimeSourceImpl_ProvideFactory(PreferencesUpdateTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  public static PreferencesUpdateTimeSourceImpl_ProvideFactory create(
      PreferencesUpdateTimeSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesUpdateTimeSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static PreferencesUpdateTimeSource provide(PreferencesUpdateTimeSourceImpl instance,
      PreferencesClient preferencesClient) {
    // A null source from the module's provide() throws a NullPointerException here rather than
    // reaching whoever asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient));
  }

  @Override
  public PreferencesUpdateTimeSource get() {
    return provide(module, preferencesClientProvider.get());
  }
}

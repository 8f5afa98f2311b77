/*
 * Dagger factory that binds the lobby selection source over a PreferencesClient. get takes a
 * client from preferencesClientProvider and passes it, with the module, to the static provide.
 * provide calls the module and rejects a null result with NullPointerException. Nothing is cached
 * here, so every get builds a new source.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesActionSelectSourceImpl_ProvideFactory implements Factory<PreferencesActionSelectSource> {
  private final PreferencesActionSelectSourceImpl module;

  /**
   * Queried on each get instead of once at construction.
   */
  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesActionSelectSourceImpl_ProvideFactory(PreferencesActionSelectSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesActionSelectSource get() {
    return provide(module, preferencesClientProvider.get());
  }

  public static PreferencesActionSelectSourceImpl_ProvideFactory create(
      PreferencesActionSelectSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesActionSelectSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static PreferencesActionSelectSource provide(PreferencesActionSelectSourceImpl instance,
      PreferencesClient preferencesClient) {
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient));
  }
}

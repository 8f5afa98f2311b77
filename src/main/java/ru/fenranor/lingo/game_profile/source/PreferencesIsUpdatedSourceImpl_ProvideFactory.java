/*
 * Dagger factory that turns a PreferencesIsUpdatedSourceImpl module and a PreferencesClient into
 * an is-updated source. get and the static provide share one path, so code outside a factory can
 * call provide directly with a client it already holds.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.fenranor.lingo.common.clients.PreferencesClient;

/**
 * Binds the is-updated source, asking the provider for a preferences client on each get.
 */
public final class PreferencesIsUpdatedSourceImpl_ProvideFactory implements Factory<PreferencesIsUpdatedSource> {
  private final PreferencesIsUpdatedSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesIsUpdatedSourceImpl_ProvideFactory(PreferencesIsUpdatedSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesIsUpdatedSource get() {
    return provide(module, preferencesClientProvider.get());
  }

  public static PreferencesIsUpdatedSourceImpl_ProvideFactory create(PreferencesIsUpdatedSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesIsUpdatedSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  /**
   * The module's result passes through checkNotNullFromProvides, which throws NullPointerException
   * on null. Each call builds a new source, since nothing is cached.
   */
  public static PreferencesIsUpdatedSource provide(PreferencesIsUpdatedSourceImpl instance, PreferencesClient preferencesClient) {
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient));
  }
}

/*
 * Hands out a PreferencesAvatarLocalNameSource built by the PreferencesAvatarLocalNameSourceImpl
 * module from a PreferencesClient. The module instance is fixed at construction, while the client
 * is fetched fresh from its provider on each get. A null returned by the module becomes a
 * NullPointerException.
 */
package ru.fenranor.lingo.upload_avatar.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesAvatarLocalNameSourceImpl_ProvideFactory implements Factory<PreferencesAvatarLocalNameSource> {
  private final PreferencesAvatarLocalNameSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesAvatarLocalNameSourceImpl_ProvideFactory(
      PreferencesAvatarLocalNameSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  /**
   * Resolves the client before calling the module, so a failure in the client provider surfaces
   * here before any source is built.
   */
  @Override
  public PreferencesAvatarLocalNameSource get() {
    return provide(module, preferencesClientProvider.get());
  }

  public static PreferencesAvatarLocalNameSourceImpl_ProvideFactory create(
      PreferencesAvatarLocalNameSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesAvatarLocalNameSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  /**
   * Static so a component can build the source directly from an already resolved client without
   * creating a factory object.
   */
  public static PreferencesAvatarLocalNameSource provide(
      PreferencesAvatarLocalNameSourceImpl instance, PreferencesClient preferencesClient) {
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient));
  }
}

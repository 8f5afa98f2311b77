/*
 * Hands out a PreferencesAvatarUploadTimeSource built by the PreferencesAvatarUploadTimeSourceImpl
 * module from a PreferencesClient. Each get asks the client provider again and calls the module
 * again, so any sharing of instances depends on how this factory is wrapped. A null returned by
 * the module becomes a NullPointerException.
 */
package ru.fenranor.lingo.upload_avatar.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesAvatarUploadTimeSourceImpl_ProvideFactory implements Factory<PreferencesAvatarUploadTimeSource> {
  private final PreferencesAvatarUploadTimeSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesAvatarUploadTimeSourceImpl_ProvideFactory(
      PreferencesAvatarUploadTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  /**
   * The client is resolved first, so a failing client provider stops the call before the module
   * runs.
   */
  @Override
  public PreferencesAvatarUploadTimeSource get() {
    return provide(module, preferencesClientProvider.get());
  }

  public static PreferencesAvatarUploadTimeSourceImpl_ProvideFactory create(
      PreferencesAvatarUploadTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesAvatarUploadTimeSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  /**
   * Static entry point for callers that already hold a client and do not need a Provider.
   */
  public static PreferencesAvatarUploadTimeSource provide(
      PreferencesAvatarUploadTimeSourceImpl instance, PreferencesClient preferencesClient) {
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient));
  }
}

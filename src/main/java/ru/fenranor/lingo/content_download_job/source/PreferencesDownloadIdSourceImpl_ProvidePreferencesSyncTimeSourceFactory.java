/*
 * Provides a PreferencesDownloadIdSource for injection by passing a PreferencesClient to
 * providePreferencesSyncTimeSource on the held PreferencesDownloadIdSourceImpl module. The client
 * is taken from its provider on each get(). Building the factory does no work beyond storing both
 * references.
 */
package ru.fenranor.lingo.content_download_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory implements Factory<PreferencesDownloadIdSource> {
  private final PreferencesDownloadIdSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory(
      PreferencesDownloadIdSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  /**
   * Nothing is cached here: each call asks the provider for a client and asks the module for a
   * source, unless the module itself reuses one.
   */
  @Override
  public PreferencesDownloadIdSource get() {
    return providePreferencesSyncTimeSource(module, preferencesClientProvider.get());
  }

  public static PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory create(
      PreferencesDownloadIdSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory(module, preferencesClientProvider);
  }

  /**
   * Module output passes through checkNotNullFromProvides, so a null source ends in an exception
   * rather than an injected null.
   */
  public static PreferencesDownloadIdSource providePreferencesSyncTimeSource(
      PreferencesDownloadIdSourceImpl instance, PreferencesClient preferencesClient) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesSyncTimeSource(preferencesClient));
  }
}

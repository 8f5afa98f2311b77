/*
 * Supplies a PreferencesSyncTimeSource by calling providePreferencesSyncTimeSource on a held
 * PreferencesSyncTimeSourceImpl with a PreferencesClient. get pulls the client from its provider
 * at call time and forwards to the static helper, which also serves callers that already have a
 * client.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory implements Factory<PreferencesSyncTimeSource> {
  private final PreferencesSyncTimeSourceImpl module;

  /**
   * Read lazily, inside get rather than in the constructor.
   */
  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory(
      PreferencesSyncTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesSyncTimeSource get() {
    return providePreferencesSyncTimeSource(module, preferencesClientProvider.get());
  }

  public static PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory create(
      PreferencesSyncTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory(module, preferencesClientProvider);
  }

  public static PreferencesSyncTimeSource providePreferencesSyncTimeSource(
      PreferencesSyncTimeSourceImpl instance, PreferencesClient preferencesClient) {
    // A null return from the module method throws NullPointerException, so only a non-null source
    // leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesSyncTimeSource(preferencesClient));
  }
}

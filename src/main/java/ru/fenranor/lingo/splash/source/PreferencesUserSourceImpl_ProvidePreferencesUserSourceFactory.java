/*
 * Supplies a PreferencesUserSource by passing a PreferencesClient to providePreferencesUserSource
 * on a held PreferencesUserSourceImpl. The client provider is stored at construction and read only
 * inside get, which then defers to the static helper.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory implements Factory<PreferencesUserSource> {
  private final PreferencesUserSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory(
      PreferencesUserSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesUserSource get() {
    // Each get reads the client provider again and calls the module again.
    return providePreferencesUserSource(module, preferencesClientProvider.get());
  }

  public static PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory create(
      PreferencesUserSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory(module, preferencesClientProvider);
  }

  public static PreferencesUserSource providePreferencesUserSource(PreferencesUserSourceImpl instance,
      PreferencesClient preferencesClient) {
    // Any null from the module method throws NullPointerException here, so neither get nor direct
    // callers of this method return null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesUserSource(preferencesClient));
  }
}

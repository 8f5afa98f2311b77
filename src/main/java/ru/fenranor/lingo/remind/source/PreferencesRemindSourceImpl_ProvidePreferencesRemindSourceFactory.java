/*
 * Dagger factory that builds a PreferencesRemindSource by calling the module's provide method with
 * a client taken from its provider. It keeps no instance, so each get makes a new source. Caching,
 * where it is needed, comes from the DoubleCheck wrapper that a component puts around this
 * factory.
 */
package ru.fenranor.lingo.remind.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory implements Factory<PreferencesRemindSource> {
  private final PreferencesRemindSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory(
      PreferencesRemindSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesRemindSource get() {
    return providePreferencesRemindSource(module, preferencesClientProvider.get());
  }

  public static PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory create(
      PreferencesRemindSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory(module, preferencesClientProvider);
  }

  public static PreferencesRemindSource providePreferencesRemindSource(
      PreferencesRemindSourceImpl instance, PreferencesClient preferencesClient) {
    // If the module's provide method returns null, this throws NullPointerException, so the null
    // never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesRemindSource(preferencesClient));
  }
}

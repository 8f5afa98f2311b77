/*
 * Supplies a PreferencesDictionaryLanguageSource by calling provide on a held
 * PreferencesDictionaryLanguageSourceImpl with two inputs, a PreferencesClient and a
 * DBLanguagesSource. Both come from providers stored at construction and read only when get runs.
 * The module's result is checked for null before it is returned.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesDictionaryLanguageSourceImpl_ProvideFactory implements Factory<PreferencesDictionaryLanguageSource> {
  private final PreferencesDictionaryLanguageSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  /**
   * Provider of the languages source that the module needs alongside the preferences client.
   */
  private final Provider<DBLanguagesSource> dBLanguagesSourceProvider;

  public PreferencesDictionaryLanguageSourceImpl_ProvideFactory(
      PreferencesDictionaryLanguageSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider,
      Provider<DBLanguagesSource> dBLanguagesSourceProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
    this.dBLanguagesSourceProvider = dBLanguagesSourceProvider;
  }

  @Override
  public PreferencesDictionaryLanguageSource get() {
    // The preferences client is fetched before the languages source, since Java evaluates
    // arguments left to right; if either provider throws, the module is never called.
    return provide(module, preferencesClientProvider.get(), dBLanguagesSourceProvider.get());
  }

  public static PreferencesDictionaryLanguageSourceImpl_ProvideFactory create(
      PreferencesDictionaryLanguageSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider,
      Provider<DBLanguagesSource> dBLanguagesSourceProvider) {
    return new PreferencesDictionaryLanguageSourceImpl_ProvideFactory(module, preferencesClientProvider, dBLanguagesSourceProvider);
  }

  public static PreferencesDictionaryLanguageSource provide(
      PreferencesDictionaryLanguageSourceImpl instance, PreferencesClient preferencesClient,
      DBLanguagesSource dBLanguagesSource) {
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient, dBLanguagesSource));
  }
}

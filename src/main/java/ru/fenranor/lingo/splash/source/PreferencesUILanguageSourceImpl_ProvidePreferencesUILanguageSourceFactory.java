/*
 * Supplies a PreferencesUILanguageSource by calling providePreferencesUILanguageSource on a held
 * PreferencesUILanguageSourceImpl with a PreferencesClient and a DBLanguagesSource. Both values
 * come from providers kept as fields, and nothing is requested from them until get runs. get
 * gathers the two values, then the static helper makes the module call and rejects a null result
 * with NullPointerException.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory implements Factory<PreferencesUILanguageSource> {
  private final PreferencesUILanguageSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  /**
   * Second input to the module method, alongside the preferences client.
   */
  private final Provider<DBLanguagesSource> dBLanguagesSourceProvider;

  public PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory(
      PreferencesUILanguageSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider,
      Provider<DBLanguagesSource> dBLanguagesSourceProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
    this.dBLanguagesSourceProvider = dBLanguagesSourceProvider;
  }

  @Override
  public PreferencesUILanguageSource get() {
    // Arguments are read left to right: the preferences client first, then the languages source. A
    // failure in either provider stops the call before the module is reached.
    return providePreferencesUILanguageSource(module, preferencesClientProvider.get(), dBLanguagesSourceProvider.get());
  }

  public static PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory create(
      PreferencesUILanguageSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider,
      Provider<DBLanguagesSource> dBLanguagesSourceProvider) {
    return new PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory(module, preferencesClientProvider, dBLanguagesSourceProvider);
  }

  public static PreferencesUILanguageSource providePreferencesUILanguageSource(
      PreferencesUILanguageSourceImpl instance, PreferencesClient preferencesClient,
      DBLanguagesSource dBLanguagesSource) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesUILanguageSource(preferencesClient, dBLanguagesSource));
  }
}

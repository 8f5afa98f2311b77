/*
 * Supplies the slides-order source to the dependency graph by delegating to the module's provide
 * method. A preferences client is taken from its provider on every get call, so the client's own
 * scoping decides whether instances are shared.
 */
package ru.fenranor.lingo.lesson_slides_order.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesSlidesOrderSourceImpl_ProvideFactory implements Factory<PreferencesSlidesOrderSource> {
  private final PreferencesSlidesOrderSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesSlidesOrderSourceImpl_ProvideFactory(PreferencesSlidesOrderSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesSlidesOrderSource get() {
    return provide(module, preferencesClientProvider.get());
  }

  public static PreferencesSlidesOrderSourceImpl_ProvideFactory create(
      PreferencesSlidesOrderSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesSlidesOrderSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static PreferencesSlidesOrderSource provide(PreferencesSlidesOrderSourceImpl instance,
      PreferencesClient preferencesClient) {
    // The module's result is passed through Dagger's null check, so a null from provide fails here
    // with a NullPointerException rather than reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient));
  }
}

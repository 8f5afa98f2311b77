/*
 * Supplies PreferencesNoLoginGameTokenSource values through Dagger's Factory interface. It calls
 * provide on a held PreferencesNoLoginGameTokenSourceImpl, passing a PreferencesClient taken from
 * a Provider, and nothing is resolved until get() runs.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesNoLoginGameTokenSourceImpl_ProvideFactory implements Factory<PreferencesNoLoginGameTokenSource> {
  private final PreferencesNoLoginGameTokenSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesNoLoginGameTokenSourceImpl_ProvideFactory(
      PreferencesNoLoginGameTokenSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesNoLoginGameTokenSource get() {
    // A PreferencesClient is requested from the provider on every get(), so whether calls share
    // one client depends on how that provider is bound.
    return provide(module, preferencesClientProvider.get());
  }

  public static PreferencesNoLoginGameTokenSourceImpl_ProvideFactory create(
      PreferencesNoLoginGameTokenSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesNoLoginGameTokenSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static PreferencesNoLoginGameTokenSource provide(
      PreferencesNoLoginGameTokenSourceImpl instance, PreferencesClient preferencesClient) {
    // checkNotNullFromProvides throws NullPointerException if instance.provide returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient));
  }
}

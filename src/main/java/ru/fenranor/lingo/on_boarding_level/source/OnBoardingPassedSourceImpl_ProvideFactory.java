/*
 * Supplies an OnBoardingPassedSource by giving a PreferencesClient from its provider to the
 * module's provide method, and rejects a null result.
 */
package ru.fenranor.lingo.on_boarding_level.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class OnBoardingPassedSourceImpl_ProvideFactory implements Factory<OnBoardingPassedSource> {
  private final OnBoardingPassedSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public OnBoardingPassedSourceImpl_ProvideFactory(OnBoardingPassedSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  public static OnBoardingPassedSourceImpl_ProvideFactory create(OnBoardingPassedSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new OnBoardingPassedSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  /**
   * Static form of get() for callers that already have the PreferencesClient. It calls the module
   * directly and throws a NullPointerException if the module returns null.
   */
  public static OnBoardingPassedSource provide(OnBoardingPassedSourceImpl instance,
      PreferencesClient preferencesClient) {
    return Preconditions.checkNotNullFromProvides(instance.provide(preferencesClient));
  }

  @Override
  public OnBoardingPassedSource get() {
    // Each call fetches the client again from the provider and calls the module again, so no
    // instance is cached here.
    return provide(module, preferencesClientProvider.get());
  }
}

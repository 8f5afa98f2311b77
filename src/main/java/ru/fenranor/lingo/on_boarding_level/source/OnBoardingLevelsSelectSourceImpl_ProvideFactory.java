/*
 * Supplies an OnBoardingLevelsSelectSource by passing an OnboardingLevelsStorage, taken from its
 * provider, to the module's provide method. It keeps no cache of its own: each get() asks the
 * provider again and calls the module again.
 */
package ru.fenranor.lingo.on_boarding_level.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage;

public final class OnBoardingLevelsSelectSourceImpl_ProvideFactory implements Factory<OnBoardingLevelsSelectSource> {
  private final OnBoardingLevelsSelectSourceImpl module;

  private final Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider;

  public OnBoardingLevelsSelectSourceImpl_ProvideFactory(OnBoardingLevelsSelectSourceImpl module,
      Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider) {
    this.module = module;
    this.onboardingLevelsStorageProvider = onboardingLevelsStorageProvider;
  }

  public static OnBoardingLevelsSelectSourceImpl_ProvideFactory create(
      OnBoardingLevelsSelectSourceImpl module,
      Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider) {
    return new OnBoardingLevelsSelectSourceImpl_ProvideFactory(module, onboardingLevelsStorageProvider);
  }

  public static OnBoardingLevelsSelectSource provide(OnBoardingLevelsSelectSourceImpl instance,
      OnboardingLevelsStorage onboardingLevelsStorage) {
    // Fails with a NullPointerException when the module's provide returns null, so a null binding
    // never reaches the class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provide(onboardingLevelsStorage));
  }

  @Override
  public OnBoardingLevelsSelectSource get() {
    // The provider is read here rather than in the constructor, so the storage is resolved only
    // when a source is first requested.
    return provide(module, onboardingLevelsStorageProvider.get());
  }
}

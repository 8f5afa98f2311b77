/*
 * Builds an OnBoardingLevelsGetSource for Dagger from an OnboardingLevelsStorage and an Android
 * Context, and leaves the actual construction to the module's provide method. The module instance
 * is fixed in the constructor. Both dependencies are fetched from their providers on each get()
 * call, so whatever scoping those providers carry decides whether instances are shared.
 */
package ru.fenranor.lingo.on_boarding_level.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage;

public final class OnBoardingLevelsGetSourceImpl_ProvideFactory implements Factory<OnBoardingLevelsGetSource> {
  private final OnBoardingLevelsGetSourceImpl module;

  private final Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider;

  private final Provider<Context> contextProvider;

  public OnBoardingLevelsGetSourceImpl_ProvideFactory(OnBoardingLevelsGetSourceImpl module,
      Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.onboardingLevelsStorageProvider = onboardingLevelsStorageProvider;
    this.contextProvider = contextProvider;
  }

  public static OnBoardingLevelsGetSourceImpl_ProvideFactory create(
      OnBoardingLevelsGetSourceImpl module,
      Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider,
      Provider<Context> contextProvider) {
    return new OnBoardingLevelsGetSourceImpl_ProvideFactory(module, onboardingLevelsStorageProvider, contextProvider);
  }

  public static OnBoardingLevelsGetSource provide(OnBoardingLevelsGetSourceImpl instance,
      OnboardingLevelsStorage onboardingLevelsStorage, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provide(onboardingLevelsStorage, context));
  }

  @Override
  public OnBoardingLevelsGetSource get() {
    // Storage is passed first and context second, matching the module's provide signature. A null
    // from the module makes the static provide throw instead of returning.
    return provide(module, onboardingLevelsStorageProvider.get(), contextProvider.get());
  }
}

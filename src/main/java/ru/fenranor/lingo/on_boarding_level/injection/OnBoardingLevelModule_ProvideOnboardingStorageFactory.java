/*
 * Supplies the OnboardingLevelsStorage through the module's provideOnboardingStorage. get
 * delegates to the static method, which can also be called with any module instance.
 */
package ru.fenranor.lingo.on_boarding_level.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingLevelModule_ProvideOnboardingStorageFactory implements Factory<OnboardingLevelsStorage> {
  private final OnBoardingLevelModule module;

  public OnBoardingLevelModule_ProvideOnboardingStorageFactory(OnBoardingLevelModule module) {
    this.module = module;
  }

  @Override
  public OnboardingLevelsStorage get() {
    return provideOnboardingStorage(module);
  }

  public static OnBoardingLevelModule_ProvideOnboardingStorageFactory create(
      OnBoardingLevelModule module) {
    return new OnBoardingLevelModule_ProvideOnboardingStorageFactory(module);
  }

  public static OnboardingLevelsStorage provideOnboardingStorage(OnBoardingLevelModule instance) {
    // Throws NullPointerException on a null storage; in the component this runs once, and the
    // level get and select sources both receive the resulting object.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingStorage());
  }
}

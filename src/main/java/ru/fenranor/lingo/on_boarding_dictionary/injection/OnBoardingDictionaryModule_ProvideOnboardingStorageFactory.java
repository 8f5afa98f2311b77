/*
 * Supplies the on-boarding dictionary storage client from the module to Dagger, through get or the
 * static provideOnboardingStorage.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.storage.OnBoardingDictionaryStorage;

public final class OnBoardingDictionaryModule_ProvideOnboardingStorageFactory implements Factory<OnBoardingDictionaryStorage> {
  private final OnBoardingDictionaryModule module;

  public OnBoardingDictionaryModule_ProvideOnboardingStorageFactory(
      OnBoardingDictionaryModule module) {
    // The module is held for the life of the factory, and get calls it every time without keeping
    // any result.
    this.module = module;
  }

  @Override
  public OnBoardingDictionaryStorage get() {
    return provideOnboardingStorage(module);
  }

  public static OnBoardingDictionaryModule_ProvideOnboardingStorageFactory create(
      OnBoardingDictionaryModule module) {
    return new OnBoardingDictionaryModule_ProvideOnboardingStorageFactory(module);
  }

  public static OnBoardingDictionaryStorage provideOnboardingStorage(
      OnBoardingDictionaryModule instance) {
    // A null storage from the module throws here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingStorage());
  }
}

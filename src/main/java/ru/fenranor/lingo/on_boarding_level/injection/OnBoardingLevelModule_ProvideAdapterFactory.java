/*
 * Supplies the OnBoardingLevelAdapter by calling provideAdapter on the stored module. get
 * delegates to the static provideAdapter, which can also be called directly with any module
 * instance.
 */
package ru.fenranor.lingo.on_boarding_level.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.on_boarding_level.adapter.OnBoardingLevelAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingLevelModule_ProvideAdapterFactory implements Factory<OnBoardingLevelAdapter> {
  private final OnBoardingLevelModule module;

  public OnBoardingLevelModule_ProvideAdapterFactory(OnBoardingLevelModule module) {
    this.module = module;
  }

  @Override
  public OnBoardingLevelAdapter get() {
    return provideAdapter(module);
  }

  public static OnBoardingLevelModule_ProvideAdapterFactory create(OnBoardingLevelModule module) {
    return new OnBoardingLevelModule_ProvideAdapterFactory(module);
  }

  public static OnBoardingLevelAdapter provideAdapter(OnBoardingLevelModule instance) {
    // A null adapter from the module throws NullPointerException here; each call runs the module
    // method again unless a caching wrapper sits in front.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}

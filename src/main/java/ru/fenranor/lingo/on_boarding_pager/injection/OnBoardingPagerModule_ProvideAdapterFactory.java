/*
 * Wraps the provideAdapter method of OnBoardingPagerModule as a Dagger Factory. Each get() calls
 * the module again, and caching is left to the DoubleCheck wrapper that the pager component adds.
 */
package ru.fenranor.lingo.on_boarding_pager.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerAdapter;

public final class OnBoardingPagerModule_ProvideAdapterFactory implements Factory<OnBoardingPagerAdapter> {
  private final OnBoardingPagerModule module;

  public OnBoardingPagerModule_ProvideAdapterFactory(OnBoardingPagerModule module) {
    this.module = module;
  }

  public static OnBoardingPagerModule_ProvideAdapterFactory create(
      OnBoardingPagerModule module) {
    return new OnBoardingPagerModule_ProvideAdapterFactory(module);
  }

  public static OnBoardingPagerAdapter provideAdapter(OnBoardingPagerModule instance) {
    // Throws a NullPointerException if provideAdapter returns null, so the component never stores
    // a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }

  @Override
  public OnBoardingPagerAdapter get() {
    return provideAdapter(module);
  }
}

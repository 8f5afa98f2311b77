/*
 * Supplies an Android Context through the module's provideContext. get delegates to the static
 * method of the same name.
 */
package ru.fenranor.lingo.on_boarding_level.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingLevelModule_ProvideContextFactory implements Factory<Context> {
  private final OnBoardingLevelModule module;

  public OnBoardingLevelModule_ProvideContextFactory(OnBoardingLevelModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static OnBoardingLevelModule_ProvideContextFactory create(OnBoardingLevelModule module) {
    return new OnBoardingLevelModule_ProvideContextFactory(module);
  }

  public static Context provideContext(OnBoardingLevelModule instance) {
    // Throws NullPointerException when the module returns null, so the level get source never
    // receives a null context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}

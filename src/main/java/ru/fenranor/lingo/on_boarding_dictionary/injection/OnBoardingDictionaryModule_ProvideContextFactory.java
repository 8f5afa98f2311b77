/*
 * Hands the module's Context to Dagger through get or the static provideContext, and each of them
 * calls the module's provideContext method.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingDictionaryModule_ProvideContextFactory implements Factory<Context> {
  private final OnBoardingDictionaryModule module;

  public OnBoardingDictionaryModule_ProvideContextFactory(OnBoardingDictionaryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static OnBoardingDictionaryModule_ProvideContextFactory create(
      OnBoardingDictionaryModule module) {
    return new OnBoardingDictionaryModule_ProvideContextFactory(module);
  }

  public static Context provideContext(OnBoardingDictionaryModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so injected code never receives
    // a null Context from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}

/*
 * Hands the module's dictionary adapter to Dagger: get and the static provideAdapter both call the
 * module's provideAdapter method and reject a null result.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.on_boarding_dictionary.adapter.OnBoardingDictionaryAdapter;

public final class OnBoardingDictionaryModule_ProvideAdapterFactory implements Factory<OnBoardingDictionaryAdapter> {
  private final OnBoardingDictionaryModule module;

  public OnBoardingDictionaryModule_ProvideAdapterFactory(OnBoardingDictionaryModule module) {
    this.module = module;
  }

  @Override
  public OnBoardingDictionaryAdapter get() {
    // The module method runs again on every get, because this factory stores no result of its own.
    return provideAdapter(module);
  }

  public static OnBoardingDictionaryModule_ProvideAdapterFactory create(
      OnBoardingDictionaryModule module) {
    return new OnBoardingDictionaryModule_ProvideAdapterFactory(module);
  }

  public static OnBoardingDictionaryAdapter provideAdapter(OnBoardingDictionaryModule instance) {
    // checkNotNullFromProvides throws when the module returns null, so callers never receive a
    // null adapter from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}

/*
 * Exposes the module's RecyclerView item decoration to Dagger: get forwards to the static
 * provideDecoration, which calls the module and checks the result.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingDictionaryModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final OnBoardingDictionaryModule module;

  public OnBoardingDictionaryModule_ProvideDecorationFactory(OnBoardingDictionaryModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideDecoration(module);
  }

  public static OnBoardingDictionaryModule_ProvideDecorationFactory create(
      OnBoardingDictionaryModule module) {
    return new OnBoardingDictionaryModule_ProvideDecorationFactory(module);
  }

  public static RecyclerView.ItemDecoration provideDecoration(OnBoardingDictionaryModule instance) {
    // A null decoration from the module ends in an exception here instead of reaching the caller.
    // No instance is kept, so each call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideDecoration());
  }
}

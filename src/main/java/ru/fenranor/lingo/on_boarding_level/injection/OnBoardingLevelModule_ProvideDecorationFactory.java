/*
 * Supplies the RecyclerView.ItemDecoration through the module's provideDecoration. get delegates
 * to the static method, which also accepts any module instance directly.
 */
package ru.fenranor.lingo.on_boarding_level.injection;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingLevelModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final OnBoardingLevelModule module;

  public OnBoardingLevelModule_ProvideDecorationFactory(OnBoardingLevelModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideDecoration(module);
  }

  public static OnBoardingLevelModule_ProvideDecorationFactory create(OnBoardingLevelModule module) {
    return new OnBoardingLevelModule_ProvideDecorationFactory(module);
  }

  public static RecyclerView.ItemDecoration provideDecoration(OnBoardingLevelModule instance) {
    // A null decoration throws NullPointerException here; each call runs the module method again,
    // and one-per-component reuse comes only from the component's DoubleCheck wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideDecoration());
  }
}

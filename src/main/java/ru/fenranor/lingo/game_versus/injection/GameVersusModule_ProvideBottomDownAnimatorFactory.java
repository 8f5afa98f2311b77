/*
 * Supplies a SlideBottomDownAnimator by delegating to the GameVersusModule it holds. The component
 * wraps it in DoubleCheck, so the module method normally runs only once per component.
 */
package ru.fenranor.lingo.game_versus.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_versus.anim.SlideBottomDownAnimator;

public final class GameVersusModule_ProvideBottomDownAnimatorFactory implements Factory<SlideBottomDownAnimator> {
  private final GameVersusModule module;

  public GameVersusModule_ProvideBottomDownAnimatorFactory(GameVersusModule module) {
    this.module = module;
  }

  public static GameVersusModule_ProvideBottomDownAnimatorFactory create(GameVersusModule module) {
    return new GameVersusModule_ProvideBottomDownAnimatorFactory(module);
  }

  /**
   * A null return from the module method becomes a NullPointerException here instead of reaching
   * the fragment.
   */
  public static SlideBottomDownAnimator provideBottomDownAnimator(GameVersusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomDownAnimator());
  }

  @Override
  public SlideBottomDownAnimator get() {
    return provideBottomDownAnimator(module);
  }
}

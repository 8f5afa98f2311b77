/*
 * Supplies a SlideTopDownAnimator by calling the module stored at creation. The component wraps
 * this factory in DoubleCheck so that only one animator is made per component.
 */
package ru.fenranor.lingo.game_versus.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_versus.anim.SlideTopDownAnimator;

public final class GameVersusModule_ProvideTopDownAnimatorFactory implements Factory<SlideTopDownAnimator> {
  private final GameVersusModule module;

  public GameVersusModule_ProvideTopDownAnimatorFactory(GameVersusModule module) {
    this.module = module;
  }

  public static GameVersusModule_ProvideTopDownAnimatorFactory create(GameVersusModule module) {
    return new GameVersusModule_ProvideTopDownAnimatorFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static SlideTopDownAnimator provideTopDownAnimator(GameVersusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTopDownAnimator());
  }

  @Override
  public SlideTopDownAnimator get() {
    return provideTopDownAnimator(module);
  }
}

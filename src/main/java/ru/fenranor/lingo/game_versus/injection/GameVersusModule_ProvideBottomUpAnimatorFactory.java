/*
 * Supplies a SlideBottomUpAnimator by calling the module passed at creation. Each get() calls the
 * module again, and caching comes only from the DoubleCheck wrapper in the component.
 */
package ru.fenranor.lingo.game_versus.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_versus.anim.SlideBottomUpAnimator;

public final class GameVersusModule_ProvideBottomUpAnimatorFactory implements Factory<SlideBottomUpAnimator> {
  private final GameVersusModule module;

  public GameVersusModule_ProvideBottomUpAnimatorFactory(GameVersusModule module) {
    this.module = module;
  }

  public static GameVersusModule_ProvideBottomUpAnimatorFactory create(GameVersusModule module) {
    return new GameVersusModule_ProvideBottomUpAnimatorFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static SlideBottomUpAnimator provideBottomUpAnimator(GameVersusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBottomUpAnimator());
  }

  @Override
  public SlideBottomUpAnimator get() {
    return provideBottomUpAnimator(module);
  }
}

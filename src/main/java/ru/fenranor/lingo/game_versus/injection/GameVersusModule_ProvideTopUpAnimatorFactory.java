/*
 * Supplies a SlideTopUpAnimator through the GameVersusModule passed to create(). Every get() calls
 * the module, and reuse comes only from the component's caching wrapper.
 */
package ru.fenranor.lingo.game_versus.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_versus.anim.SlideTopUpAnimator;

public final class GameVersusModule_ProvideTopUpAnimatorFactory implements Factory<SlideTopUpAnimator> {
  private final GameVersusModule module;

  public GameVersusModule_ProvideTopUpAnimatorFactory(GameVersusModule module) {
    this.module = module;
  }

  public static GameVersusModule_ProvideTopUpAnimatorFactory create(GameVersusModule module) {
    return new GameVersusModule_ProvideTopUpAnimatorFactory(module);
  }

  /**
   * A null animator from the module fails here with a NullPointerException.
   */
  public static SlideTopUpAnimator provideTopUpAnimator(GameVersusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTopUpAnimator());
  }

  @Override
  public SlideTopUpAnimator get() {
    return provideTopUpAnimator(module);
  }
}

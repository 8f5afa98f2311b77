/*
 * Supplies the fragment's PulseAnimator by calling the module held since creation. Caching is not
 * done here, since every get() invokes the module again.
 */
package ru.fenranor.lingo.game_versus.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_versus.anim.PulseAnimator;

public final class GameVersusModule_ProvidePulseAnimatorFactory implements Factory<PulseAnimator> {
  private final GameVersusModule module;

  public GameVersusModule_ProvidePulseAnimatorFactory(GameVersusModule module) {
    this.module = module;
  }

  public static GameVersusModule_ProvidePulseAnimatorFactory create(GameVersusModule module) {
    return new GameVersusModule_ProvidePulseAnimatorFactory(module);
  }

  /**
   * Rejects a null result from the module with a NullPointerException before it can be injected.
   */
  public static PulseAnimator providePulseAnimator(GameVersusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePulseAnimator());
  }

  @Override
  public PulseAnimator get() {
    return providePulseAnimator(module);
  }
}

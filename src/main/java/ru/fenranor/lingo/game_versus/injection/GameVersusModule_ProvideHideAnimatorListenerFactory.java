/*
 * Produces the listener that the fragment receives as its hide listener, by calling
 * GameVersusModule each time get() runs. The component caches the result, so the fragment shares a
 * single listener object.
 */
package ru.fenranor.lingo.game_versus.injection;

import com.nineoldandroids.animation.Animator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameVersusModule_ProvideHideAnimatorListenerFactory implements Factory<Animator.AnimatorListener> {
  private final GameVersusModule module;

  public GameVersusModule_ProvideHideAnimatorListenerFactory(GameVersusModule module) {
    this.module = module;
  }

  public static GameVersusModule_ProvideHideAnimatorListenerFactory create(GameVersusModule module) {
    return new GameVersusModule_ProvideHideAnimatorListenerFactory(module);
  }

  /**
   * A null listener from the module is rejected here with a NullPointerException.
   */
  public static Animator.AnimatorListener provideHideAnimatorListener(GameVersusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHideAnimatorListener());
  }

  @Override
  public Animator.AnimatorListener get() {
    return provideHideAnimatorListener(module);
  }
}

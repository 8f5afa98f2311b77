/*
 * Produces the listener that the fragment receives as its show listener, by delegating to
 * GameVersusModule. It mirrors the hide listener factory but calls a different module method, so
 * the two listeners come from separate sources.
 */
package ru.fenranor.lingo.game_versus.injection;

import com.nineoldandroids.animation.Animator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameVersusModule_ProvideShowAnimatorListenerFactory implements Factory<Animator.AnimatorListener> {
  private final GameVersusModule module;

  public GameVersusModule_ProvideShowAnimatorListenerFactory(GameVersusModule module) {
    this.module = module;
  }

  public static GameVersusModule_ProvideShowAnimatorListenerFactory create(GameVersusModule module) {
    return new GameVersusModule_ProvideShowAnimatorListenerFactory(module);
  }

  /**
   * A null listener from the module triggers a NullPointerException here.
   */
  public static Animator.AnimatorListener provideShowAnimatorListener(GameVersusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShowAnimatorListener());
  }

  @Override
  public Animator.AnimatorListener get() {
    return provideShowAnimatorListener(module);
  }
}

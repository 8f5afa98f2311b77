/*
 * Supplies the AccelerateInterpolator set on the fragment by delegating to GameVersusModule. Each
 * get() calls the module, and caching happens in the component's DoubleCheck.
 */
package ru.fenranor.lingo.game_versus.injection;

import android.view.animation.AccelerateInterpolator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameVersusModule_ProvideInterpolatorFactory implements Factory<AccelerateInterpolator> {
  private final GameVersusModule module;

  public GameVersusModule_ProvideInterpolatorFactory(GameVersusModule module) {
    this.module = module;
  }

  public static GameVersusModule_ProvideInterpolatorFactory create(GameVersusModule module) {
    return new GameVersusModule_ProvideInterpolatorFactory(module);
  }

  /**
   * A null interpolator from the module stops injection with a NullPointerException here.
   */
  public static AccelerateInterpolator provideInterpolator(GameVersusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterpolator());
  }

  @Override
  public AccelerateInterpolator get() {
    return provideInterpolator(module);
  }
}

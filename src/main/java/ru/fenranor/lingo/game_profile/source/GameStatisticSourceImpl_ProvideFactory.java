/*
 * Dagger factory for the GameStatisticSource. create stores the module, and get calls the static
 * provide. provide returns the module's object after a null check that throws
 * NullPointerException.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the game statistic source built by the module.
 */
public final class GameStatisticSourceImpl_ProvideFactory implements Factory<GameStatisticSource> {
  /**
   * Reused for every get; no instance is cached here.
   */
  private final GameStatisticSourceImpl module;

  public GameStatisticSourceImpl_ProvideFactory(GameStatisticSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameStatisticSource get() {
    return provide(module);
  }

  public static GameStatisticSourceImpl_ProvideFactory create(GameStatisticSourceImpl module) {
    return new GameStatisticSourceImpl_ProvideFactory(module);
  }

  public static GameStatisticSource provide(GameStatisticSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

/*
 * Turns a `GameStatisticsSourceImpl` into a Dagger `Factory` for `GameStatisticsSource` by
 * delegating every `get()` to the module's `provide()`, with nothing cached here.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameStatisticsSourceImpl_ProvideFactory implements Factory<GameStatisticsSource> {
  private final GameStatisticsSourceImpl module;

  public GameStatisticsSourceImpl_ProvideFactory(GameStatisticsSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameStatisticsSource get() {
    return provide(module);
  }

  public static GameStatisticsSourceImpl_ProvideFactory create(GameStatisticsSourceImpl module) {
    return new GameStatisticsSourceImpl_ProvideFactory(module);
  }

  public static GameStatisticsSource provide(GameStatisticsSourceImpl instance) {
    // Rejects a null result with a `NullPointerException`, so callers of `get()` never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

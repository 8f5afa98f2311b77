/*
 * Exposes the `provide()` method of a `GameStatisticsRemoteSourceImpl` instance as a Dagger
 * `Factory`. Each `get()` calls that method again, and this factory keeps no result of its own, so
 * any caching is left to whoever wraps it.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameStatisticsRemoteSourceImpl_ProvideFactory
    implements Factory<GameStatisticsRemoteSource> {
  private final GameStatisticsRemoteSourceImpl module;

  public GameStatisticsRemoteSourceImpl_ProvideFactory(GameStatisticsRemoteSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameStatisticsRemoteSource get() {
    return provide(module);
  }

  public static GameStatisticsRemoteSourceImpl_ProvideFactory create(
      GameStatisticsRemoteSourceImpl module) {
    return new GameStatisticsRemoteSourceImpl_ProvideFactory(module);
  }

  public static GameStatisticsRemoteSource provide(GameStatisticsRemoteSourceImpl instance) {
    // A null from `provide()` becomes an immediate `NullPointerException` here, so a missing
    // source fails at lookup rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

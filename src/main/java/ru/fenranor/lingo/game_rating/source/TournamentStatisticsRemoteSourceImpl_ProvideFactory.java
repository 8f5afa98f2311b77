/*
 * Lets Dagger obtain a `TournamentStatisticsRemoteSource` from a
 * `TournamentStatisticsRemoteSourceImpl` module instance. `get()` forwards to the static
 * `provide()`, which calls the module each time, so whether one instance is reused depends on the
 * provider wrapping this factory.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentStatisticsRemoteSourceImpl_ProvideFactory
    implements Factory<TournamentStatisticsRemoteSource> {
  private final TournamentStatisticsRemoteSourceImpl module;

  public TournamentStatisticsRemoteSourceImpl_ProvideFactory(
      TournamentStatisticsRemoteSourceImpl module) {
    this.module = module;
  }

  @Override
  public TournamentStatisticsRemoteSource get() {
    return provide(module);
  }

  public static TournamentStatisticsRemoteSourceImpl_ProvideFactory create(
      TournamentStatisticsRemoteSourceImpl module) {
    return new TournamentStatisticsRemoteSourceImpl_ProvideFactory(module);
  }

  public static TournamentStatisticsRemoteSource provide(
      TournamentStatisticsRemoteSourceImpl instance) {
    // Guards against a null result by throwing `NullPointerException`, so nothing downstream sees
    // a null source.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

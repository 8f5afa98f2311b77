/*
 * Supplies a `TournamentStatisticsSource` to Dagger by forwarding each `get()` to the held
 * `TournamentStatisticsSourceImpl`'s `provide()`; no result is remembered between calls.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentStatisticsSourceImpl_ProvideFactory
    implements Factory<TournamentStatisticsSource> {
  private final TournamentStatisticsSourceImpl module;

  public TournamentStatisticsSourceImpl_ProvideFactory(TournamentStatisticsSourceImpl module) {
    this.module = module;
  }

  @Override
  public TournamentStatisticsSource get() {
    return provide(module);
  }

  public static TournamentStatisticsSourceImpl_ProvideFactory create(
      TournamentStatisticsSourceImpl module) {
    return new TournamentStatisticsSourceImpl_ProvideFactory(module);
  }

  public static TournamentStatisticsSource provide(TournamentStatisticsSourceImpl instance) {
    // Throws `NullPointerException` when the module returns null, so the failure shows at lookup
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

/*
 * Supplies a TournamentInfoRemoteSource to a Dagger graph: get and the static provide both call
 * provide on the held TournamentInfoRemoteSourceImpl and fail fast on a null result.
 */
package ru.fenranor.lingo.game_choose.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentInfoRemoteSourceImpl_ProvideFactory implements Factory<TournamentInfoRemoteSource> {
  private final TournamentInfoRemoteSourceImpl module;

  public TournamentInfoRemoteSourceImpl_ProvideFactory(TournamentInfoRemoteSourceImpl module) {
    this.module = module;
  }

  @Override
  public TournamentInfoRemoteSource get() {
    return provide(module);
  }

  public static TournamentInfoRemoteSourceImpl_ProvideFactory create(
      TournamentInfoRemoteSourceImpl module) {
    return new TournamentInfoRemoteSourceImpl_ProvideFactory(module);
  }

  public static TournamentInfoRemoteSource provide(TournamentInfoRemoteSourceImpl module) {
    // Each get reaches module.provide() again because this factory caches nothing, so reuse of one
    // source depends on a wrapper such as DoubleCheck.
    return Preconditions.checkNotNullFromProvides(module.provide());
  }
}

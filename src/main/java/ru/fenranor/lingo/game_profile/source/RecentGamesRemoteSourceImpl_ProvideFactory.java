/*
 * Supplies RecentGamesRemoteSource values by calling the no-argument provide method of a held
 * RecentGamesRemoteSourceImpl each time get() runs.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentGamesRemoteSourceImpl_ProvideFactory implements Factory<RecentGamesRemoteSource> {
  private final RecentGamesRemoteSourceImpl module;

  public RecentGamesRemoteSourceImpl_ProvideFactory(RecentGamesRemoteSourceImpl module) {
    this.module = module;
  }

  @Override
  public RecentGamesRemoteSource get() {
    return provide(module);
  }

  public static RecentGamesRemoteSourceImpl_ProvideFactory create(
      RecentGamesRemoteSourceImpl module) {
    return new RecentGamesRemoteSourceImpl_ProvideFactory(module);
  }

  public static RecentGamesRemoteSource provide(RecentGamesRemoteSourceImpl instance) {
    // A null result from provide becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

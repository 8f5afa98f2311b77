/*
 * Supplies the TournamentBannersSource binding by delegating to provide() on the
 * TournamentBannersSourceImpl instance it holds. Each get() call asks that instance again, and a
 * null result is rejected.
 */
package ru.fenranor.lingo.game_tournament.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentBannersSourceImpl_ProvideFactory implements Factory<TournamentBannersSource> {
  private final TournamentBannersSourceImpl module;

  public TournamentBannersSourceImpl_ProvideFactory(TournamentBannersSourceImpl module) {
    this.module = module;
  }

  @Override
  public TournamentBannersSource get() {
    return provide(module);
  }

  public static TournamentBannersSourceImpl_ProvideFactory create(TournamentBannersSourceImpl module) {
    return new TournamentBannersSourceImpl_ProvideFactory(module);
  }

  public static TournamentBannersSource provide(TournamentBannersSourceImpl instance) {
    // If the instance's provide() returns null, this throws a NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

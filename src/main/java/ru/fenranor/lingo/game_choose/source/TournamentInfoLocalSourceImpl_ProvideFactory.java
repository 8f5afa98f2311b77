/*
 * Supplies a TournamentInfoLocalSource to a Dagger graph: get and the static provide both call
 * provide on the held TournamentInfoLocalSourceImpl instance.
 */
package ru.fenranor.lingo.game_choose.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentInfoLocalSourceImpl_ProvideFactory implements Factory<TournamentInfoLocalSource> {
  private final TournamentInfoLocalSourceImpl module;

  public TournamentInfoLocalSourceImpl_ProvideFactory(TournamentInfoLocalSourceImpl module) {
    this.module = module;
  }

  @Override
  public TournamentInfoLocalSource get() {
    return provide(module);
  }

  public static TournamentInfoLocalSourceImpl_ProvideFactory create(
      TournamentInfoLocalSourceImpl module) {
    return new TournamentInfoLocalSourceImpl_ProvideFactory(module);
  }

  public static TournamentInfoLocalSource provide(TournamentInfoLocalSourceImpl module) {
    // checkNotNullFromProvides throws a NullPointerException when module.provide() returns null,
    // so a null source fails here and is not passed on.
    return Preconditions.checkNotNullFromProvides(module.provide());
  }
}

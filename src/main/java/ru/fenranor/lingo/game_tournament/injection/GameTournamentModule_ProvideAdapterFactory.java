/*
 * Exposes `GameTournamentModule.provideAdapter()` as a Dagger `Factory<GameTournamentAdapter>`.
 * `DaggerGameTournamentComponent` wraps it in `DoubleCheck`, so the adapter is built once per
 * component.
 */
package ru.fenranor.lingo.game_tournament.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_tournament.adapter.GameTournamentAdapter;

public final class GameTournamentModule_ProvideAdapterFactory
    implements Factory<GameTournamentAdapter> {
  private final GameTournamentModule module;

  public GameTournamentModule_ProvideAdapterFactory(GameTournamentModule module) {
    this.module = module;
  }

  @Override
  public GameTournamentAdapter get() {
    return provideAdapter(module);
  }

  public static GameTournamentModule_ProvideAdapterFactory create(GameTournamentModule module) {
    return new GameTournamentModule_ProvideAdapterFactory(module);
  }

  public static GameTournamentAdapter provideAdapter(GameTournamentModule instance) {
    // Calls the module afresh on every invocation, and a null adapter becomes an immediate
    // `NullPointerException`.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}

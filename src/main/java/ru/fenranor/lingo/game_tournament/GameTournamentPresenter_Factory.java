/*
 * Creates a new `GameTournamentPresenter` on each `get()`, feeding it a `GameTournamentUseCase`
 * taken from a Provider at that moment.
 */
package ru.fenranor.lingo.game_tournament;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameTournamentPresenter_Factory implements Factory<GameTournamentPresenter> {
  private final Provider<GameTournamentUseCase> gameTournamentUseCaseProvider;

  public GameTournamentPresenter_Factory(Provider<GameTournamentUseCase> gameTournamentUseCaseProvider) {
    this.gameTournamentUseCaseProvider = gameTournamentUseCaseProvider;
  }

  @Override
  public GameTournamentPresenter get() {
    // The use case is fetched per call, so whether presenters share one use case depends on the
    // provider; `DaggerGameTournamentComponent` wraps both this factory and the use case in
    // `DoubleCheck`.
    return newInstance(gameTournamentUseCaseProvider.get());
  }

  public static GameTournamentPresenter_Factory create(Provider<GameTournamentUseCase> gameTournamentUseCaseProvider) {
    return new GameTournamentPresenter_Factory(gameTournamentUseCaseProvider);
  }

  /**
   * Lets a component build a presenter from a use case it already has, bypassing the Provider.
   */
  public static GameTournamentPresenter newInstance(GameTournamentUseCase gameTournamentUseCase) {
    return new GameTournamentPresenter(gameTournamentUseCase);
  }
}

/*
 * Makes GameChooseTournamentPresenter objects from three use case providers: the content update
 * check, the socket connection check and the tournament use case. get() resolves the providers and
 * calls newInstance(), which runs the constructor, so every get() yields a new presenter. The
 * tournament component wraps this factory in DoubleCheck, which keeps one presenter per component.
 */
package ru.fenranor.lingo.game_choose_tournament;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase;
import ru.fenranor.lingo.game_choose_tournament.usecase.GameChooseTournamentUseCase;
import ru.fenranor.lingo.game_choose_tournament.usecase.IsSocketConnectedUseCase;

public final class GameChooseTournamentPresenter_Factory implements Factory<GameChooseTournamentPresenter> {
  private final Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider;

  private final Provider<IsSocketConnectedUseCase> isSocketConnectedUseCaseProvider;

  private final Provider<GameChooseTournamentUseCase> gameChooseTournamentUseCaseProvider;

  public GameChooseTournamentPresenter_Factory(
      Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider,
      Provider<IsSocketConnectedUseCase> isSocketConnectedUseCaseProvider,
      Provider<GameChooseTournamentUseCase> gameChooseTournamentUseCaseProvider) {
    this.isContentUpdatedUseCaseProvider = isContentUpdatedUseCaseProvider;
    this.isSocketConnectedUseCaseProvider = isSocketConnectedUseCaseProvider;
    this.gameChooseTournamentUseCaseProvider = gameChooseTournamentUseCaseProvider;
  }

  @Override
  public GameChooseTournamentPresenter get() {
    // Providers are resolved in constructor order, and each one may build or reuse a use case
    // depending on how that provider was made.
    return newInstance(isContentUpdatedUseCaseProvider.get(), isSocketConnectedUseCaseProvider.get(), gameChooseTournamentUseCaseProvider.get());
  }

  /**
   * Stores the providers unresolved, so nothing is built until get() runs.
   */
  public static GameChooseTournamentPresenter_Factory create(
      Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider,
      Provider<IsSocketConnectedUseCase> isSocketConnectedUseCaseProvider,
      Provider<GameChooseTournamentUseCase> gameChooseTournamentUseCaseProvider) {
    return new GameChooseTournamentPresenter_Factory(isContentUpdatedUseCaseProvider, isSocketConnectedUseCaseProvider, gameChooseTournamentUseCaseProvider);
  }

  /**
   * Argument order must follow the presenter's constructor: the content update use case, then the
   * socket use case, then the tournament use case.
   */
  public static GameChooseTournamentPresenter newInstance(
      IsContentUpdatedUseCase isContentUpdatedUseCase,
      IsSocketConnectedUseCase isSocketConnectedUseCase,
      GameChooseTournamentUseCase gameChooseTournamentUseCase) {
    return new GameChooseTournamentPresenter(isContentUpdatedUseCase, isSocketConnectedUseCase, gameChooseTournamentUseCase);
  }
}

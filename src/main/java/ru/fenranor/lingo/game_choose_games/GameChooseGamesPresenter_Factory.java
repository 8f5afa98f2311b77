/*
 * Builds a GameChooseGamesPresenter from two use cases. get draws an IsContentUpdatedUseCase and a
 * ChooseGamesUseCase from the held Providers and passes them, in that order, to newInstance, which
 * calls the presenter constructor.
 */
package ru.fenranor.lingo.game_choose_games;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_choose_games.usecase.ChooseGamesUseCase;
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase;

public final class GameChooseGamesPresenter_Factory implements Factory<GameChooseGamesPresenter> {
  private final Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider;

  private final Provider<ChooseGamesUseCase> chooseGamesUseCaseProvider;

  public GameChooseGamesPresenter_Factory(
      Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider,
      Provider<ChooseGamesUseCase> chooseGamesUseCaseProvider) {
    this.isContentUpdatedUseCaseProvider = isContentUpdatedUseCaseProvider;
    this.chooseGamesUseCaseProvider = chooseGamesUseCaseProvider;
  }

  @Override
  public GameChooseGamesPresenter get() {
    // Each call asks both providers again and builds a new presenter; the component in this
    // document wraps this factory in DoubleCheck, so there it runs once per component.
    return newInstance(isContentUpdatedUseCaseProvider.get(), chooseGamesUseCaseProvider.get());
  }

  public static GameChooseGamesPresenter_Factory create(
      Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider,
      Provider<ChooseGamesUseCase> chooseGamesUseCaseProvider) {
    return new GameChooseGamesPresenter_Factory(isContentUpdatedUseCaseProvider, chooseGamesUseCaseProvider);
  }

  public static GameChooseGamesPresenter newInstance(
      IsContentUpdatedUseCase isContentUpdatedUseCase, ChooseGamesUseCase chooseGamesUseCase) {
    // Also callable without providers, when both use cases are already at hand.
    return new GameChooseGamesPresenter(isContentUpdatedUseCase, chooseGamesUseCase);
  }
}

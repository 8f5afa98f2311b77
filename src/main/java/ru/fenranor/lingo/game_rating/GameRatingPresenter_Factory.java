/*
 * Creates a GameRatingPresenter on each get by taking a GameRatingUseCase from its provider and
 * passing it to the presenter's constructor; newInstance does the same for a caller that already
 * holds the use case.
 */
package ru.fenranor.lingo.game_rating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRatingPresenter_Factory implements Factory<GameRatingPresenter> {
  private final Provider<GameRatingUseCase> gameRatingUseCaseProvider;

  public GameRatingPresenter_Factory(Provider<GameRatingUseCase> gameRatingUseCaseProvider) {
    this.gameRatingUseCaseProvider = gameRatingUseCaseProvider;
  }

  @Override
  public GameRatingPresenter get() {
    return newInstance(gameRatingUseCaseProvider.get());
  }

  public static GameRatingPresenter_Factory create(
      Provider<GameRatingUseCase> gameRatingUseCaseProvider) {
    return new GameRatingPresenter_Factory(gameRatingUseCaseProvider);
  }

  public static GameRatingPresenter newInstance(GameRatingUseCase gameRatingUseCase) {
    return new GameRatingPresenter(gameRatingUseCase);
  }
}

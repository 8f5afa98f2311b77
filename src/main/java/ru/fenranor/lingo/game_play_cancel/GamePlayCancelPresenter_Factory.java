/*
 * Creates GamePlayCancelPresenter objects around a GamePlayCancelUseCase. get asks the stored
 * provider for the use case and passes it to newInstance, which calls the presenter constructor.
 * Each get therefore returns a new presenter unless the caller memoizes it.
 */
package ru.fenranor.lingo.game_play_cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamePlayCancelPresenter_Factory implements Factory<GamePlayCancelPresenter> {
  private final Provider<GamePlayCancelUseCase> gamePlayCancelUseCaseProvider;

  public GamePlayCancelPresenter_Factory(
      Provider<GamePlayCancelUseCase> gamePlayCancelUseCaseProvider) {
    this.gamePlayCancelUseCaseProvider = gamePlayCancelUseCaseProvider;
  }

  @Override
  public GamePlayCancelPresenter get() {
    return newInstance(gamePlayCancelUseCaseProvider.get());
  }

  public static GamePlayCancelPresenter_Factory create(
      Provider<GamePlayCancelUseCase> gamePlayCancelUseCaseProvider) {
    return new GamePlayCancelPresenter_Factory(gamePlayCancelUseCaseProvider);
  }

  public static GamePlayCancelPresenter newInstance(GamePlayCancelUseCase gamePlayCancelUseCase) {
    // Allows direct construction when the use case is already at hand, without going through a
    // provider.
    return new GamePlayCancelPresenter(gamePlayCancelUseCase);
  }
}

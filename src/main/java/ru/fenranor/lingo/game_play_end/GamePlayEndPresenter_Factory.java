/*
 * Dagger factory that builds a GamePlayEndPresenter from a provider of its use case. Each get()
 * asks that provider once and builds a new presenter, so reuse of a single presenter comes only
 * from wrapping this factory, as the component does with DoubleCheck.
 */
package ru.fenranor.lingo.game_play_end;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamePlayEndPresenter_Factory implements Factory<GamePlayEndPresenter> {
  private final Provider<GamePlayEndUseCase> gamePlayEndUseCaseProvider;

  public GamePlayEndPresenter_Factory(Provider<GamePlayEndUseCase> gamePlayEndUseCaseProvider) {
    this.gamePlayEndUseCaseProvider = gamePlayEndUseCaseProvider;
  }

  @Override
  public GamePlayEndPresenter get() {
    return newInstance(gamePlayEndUseCaseProvider.get());
  }

  public static GamePlayEndPresenter_Factory create(
      Provider<GamePlayEndUseCase> gamePlayEndUseCaseProvider) {
    return new GamePlayEndPresenter_Factory(gamePlayEndUseCaseProvider);
  }

  public static GamePlayEndPresenter newInstance(GamePlayEndUseCase gamePlayEndUseCase) {
    return new GamePlayEndPresenter(gamePlayEndUseCase);
  }
}

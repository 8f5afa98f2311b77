/*
 * Builds GameContentPresenter objects for Dagger from one GameContentUseCase provider. get()
 * resolves the provider and passes the result to newInstance, and create is a static route to the
 * same constructor.
 */
package ru.fenranor.lingo.game_content;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameContentPresenter_Factory implements Factory<GameContentPresenter> {
  private final Provider<GameContentUseCase> gameContentUseCaseProvider;

  public GameContentPresenter_Factory(Provider<GameContentUseCase> gameContentUseCaseProvider) {
    this.gameContentUseCaseProvider = gameContentUseCaseProvider;
  }

  public static GameContentPresenter_Factory create(
      Provider<GameContentUseCase> gameContentUseCaseProvider) {
    return new GameContentPresenter_Factory(gameContentUseCaseProvider);
  }

  public static GameContentPresenter newInstance(GameContentUseCase gameContentUseCase) {
    return new GameContentPresenter(gameContentUseCase);
  }

  @Override
  public GameContentPresenter get() {
    // Builds a new presenter on each call, so sharing comes only from what the provider returns.
    return newInstance(gameContentUseCaseProvider.get());
  }
}

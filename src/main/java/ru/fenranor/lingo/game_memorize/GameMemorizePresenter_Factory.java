/*
 * Creates a GameMemorizePresenter from a GameMemorizeUseCase. get asks the provider for a use case
 * and passes it to the constructor, so every get returns a new presenter unless a caller caches
 * the result. The static newInstance lets code that already holds a use case build a presenter
 * without a provider.
 */
package ru.fenranor.lingo.game_memorize;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameMemorizePresenter_Factory implements Factory<GameMemorizePresenter> {
  private final Provider<GameMemorizeUseCase> gameMemorizeUseCaseProvider;

  public GameMemorizePresenter_Factory(
      Provider<GameMemorizeUseCase> gameMemorizeUseCaseProvider) {
    this.gameMemorizeUseCaseProvider = gameMemorizeUseCaseProvider;
  }

  @Override
  public GameMemorizePresenter get() {
    return newInstance(gameMemorizeUseCaseProvider.get());
  }

  public static GameMemorizePresenter_Factory create(
      Provider<GameMemorizeUseCase> gameMemorizeUseCaseProvider) {
    return new GameMemorizePresenter_Factory(gameMemorizeUseCaseProvider);
  }

  public static GameMemorizePresenter newInstance(GameMemorizeUseCase gameMemorizeUseCase) {
    return new GameMemorizePresenter(gameMemorizeUseCase);
  }
}

/*
 * Supplies GamePlayPresenter instances from providers of its two use cases. Each get() call
 * obtains both use cases from their providers and passes them to the presenter constructor through
 * newInstance, so every call builds a new presenter.
 */
package ru.fenranor.lingo.game_play;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_play.usecase.GamePlayUseCase;
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase;

public final class GamePlayPresenter_Factory implements Factory<GamePlayPresenter> {
  private final Provider<GamePlayUseCase> gamePlayUseCaseProvider;

  private final Provider<SendServerEventUseCase> sendServerEventUseCaseProvider;

  /**
   * Stores the providers only; no use case is created until get() runs.
   */
  public GamePlayPresenter_Factory(Provider<GamePlayUseCase> gamePlayUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider) {
    this.gamePlayUseCaseProvider = gamePlayUseCaseProvider;
    this.sendServerEventUseCaseProvider = sendServerEventUseCaseProvider;
  }

  @Override
  public GamePlayPresenter get() {
    // Both providers are asked on every call, so each presenter gets whatever use-case instances
    // they return at that moment.
    return newInstance(gamePlayUseCaseProvider.get(), sendServerEventUseCaseProvider.get());
  }

  public static GamePlayPresenter_Factory create(Provider<GamePlayUseCase> gamePlayUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider) {
    return new GamePlayPresenter_Factory(gamePlayUseCaseProvider, sendServerEventUseCaseProvider);
  }

  /**
   * Builds a presenter straight from ready use-case instances without any provider.
   */
  public static GamePlayPresenter newInstance(GamePlayUseCase gamePlayUseCase,
      SendServerEventUseCase sendServerEventUseCase) {
    return new GamePlayPresenter(gamePlayUseCase, sendServerEventUseCase);
  }
}

/*
 * Dagger factory that builds GameProfilePresenter objects from four providers: the profile,
 * rate-app, server-event and profile-actions use cases. get() takes one value from each provider
 * in turn and passes them to newInstance, which calls the presenter constructor. Nothing is
 * cached, so each get() returns a new presenter unless something around this factory memoizes it.
 * create and the constructor take the providers in the same order.
 */
package ru.fenranor.lingo.game_profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase;
import ru.fenranor.lingo.game_profile.usecase.GameProfileActionsUseCase;
import ru.fenranor.lingo.game_profile.usecase.GameProfileUseCase;
import ru.fenranor.lingo.game_profile.usecase.ShowRateAppUseCase;

public final class GameProfilePresenter_Factory implements Factory<GameProfilePresenter> {
  private final Provider<GameProfileUseCase> gameProfileUseCaseProvider;

  private final Provider<ShowRateAppUseCase> showRateAppUseCaseProvider;

  private final Provider<SendServerEventUseCase> sendServerEventUseCaseProvider;

  private final Provider<GameProfileActionsUseCase> gameProfileActionsUseCaseProvider;

  public GameProfilePresenter_Factory(Provider<GameProfileUseCase> gameProfileUseCaseProvider,
      Provider<ShowRateAppUseCase> showRateAppUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider,
      Provider<GameProfileActionsUseCase> gameProfileActionsUseCaseProvider) {
    this.gameProfileUseCaseProvider = gameProfileUseCaseProvider;
    this.showRateAppUseCaseProvider = showRateAppUseCaseProvider;
    this.sendServerEventUseCaseProvider = sendServerEventUseCaseProvider;
    this.gameProfileActionsUseCaseProvider = gameProfileActionsUseCaseProvider;
  }

  @Override
  public GameProfilePresenter get() {
    // The providers are read left to right on every call, so an unscoped use-case provider gives
    // each new presenter its own use case.
    return newInstance(gameProfileUseCaseProvider.get(), showRateAppUseCaseProvider.get(), sendServerEventUseCaseProvider.get(), gameProfileActionsUseCaseProvider.get());
  }

  public static GameProfilePresenter_Factory create(
      Provider<GameProfileUseCase> gameProfileUseCaseProvider,
      Provider<ShowRateAppUseCase> showRateAppUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider,
      Provider<GameProfileActionsUseCase> gameProfileActionsUseCaseProvider) {
    return new GameProfilePresenter_Factory(gameProfileUseCaseProvider, showRateAppUseCaseProvider, sendServerEventUseCaseProvider, gameProfileActionsUseCaseProvider);
  }

  /**
   * Static entry point that builds the presenter straight from ready instances, without going
   * through providers. The four parameter types all differ, so passing them in the wrong order
   * fails to compile.
   */
  public static GameProfilePresenter newInstance(GameProfileUseCase gameProfileUseCase,
      ShowRateAppUseCase showRateAppUseCase, SendServerEventUseCase sendServerEventUseCase,
      GameProfileActionsUseCase gameProfileActionsUseCase) {
    return new GameProfilePresenter(gameProfileUseCase, showRateAppUseCase, sendServerEventUseCase, gameProfileActionsUseCase);
  }
}

/*
 * Produces GameInvitePresenter instances for Dagger: get() fetches a GameInviteUseCase from its
 * provider and passes it to the presenter constructor through newInstance. Nothing is cached here,
 * so each get() builds a new presenter unless the caller wraps this factory.
 */
package ru.fenranor.lingo.game_invite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameInvitePresenter_Factory implements Factory<GameInvitePresenter> {
  private final Provider<GameInviteUseCase> gameInviteUseCaseProvider;

  public GameInvitePresenter_Factory(Provider<GameInviteUseCase> gameInviteUseCaseProvider) {
    this.gameInviteUseCaseProvider = gameInviteUseCaseProvider;
  }

  @Override
  public GameInvitePresenter get() {
    return newInstance(gameInviteUseCaseProvider.get());
  }

  public static GameInvitePresenter_Factory create(
      Provider<GameInviteUseCase> gameInviteUseCaseProvider) {
    return new GameInvitePresenter_Factory(gameInviteUseCaseProvider);
  }

  public static GameInvitePresenter newInstance(GameInviteUseCase gameInviteUseCase) {
    return new GameInvitePresenter(gameInviteUseCase);
  }
}

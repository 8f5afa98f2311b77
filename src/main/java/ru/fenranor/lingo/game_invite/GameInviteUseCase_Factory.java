/*
 * Produces GameInviteUseCase instances from two providers, one for available users and one for the
 * game user. get() fetches both, in that order, and hands them to the use case constructor through
 * newInstance, which a component may also call directly with ready objects. This class caches
 * nothing.
 */
package ru.fenranor.lingo.game_invite;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_profile.source.AvailableUsersSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;

public final class GameInviteUseCase_Factory implements Factory<GameInviteUseCase> {
  private final Provider<AvailableUsersSource> availableUsersSourceProvider;

  private final Provider<GameUserSource> gameUserSourceProvider;

  public GameInviteUseCase_Factory(Provider<AvailableUsersSource> availableUsersSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider) {
    this.availableUsersSourceProvider = availableUsersSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
  }

  @Override
  public GameInviteUseCase get() {
    // The argument order must match the GameInviteUseCase constructor: the available users source
    // first, the game user source second.
    return newInstance(availableUsersSourceProvider.get(), gameUserSourceProvider.get());
  }

  public static GameInviteUseCase_Factory create(
      Provider<AvailableUsersSource> availableUsersSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider) {
    return new GameInviteUseCase_Factory(availableUsersSourceProvider, gameUserSourceProvider);
  }

  public static GameInviteUseCase newInstance(AvailableUsersSource availableUsersSource,
      GameUserSource gameUserSource) {
    return new GameInviteUseCase(availableUsersSource, gameUserSource);
  }
}

/*
 * Dagger factory for ChooseGamesUseCase: create wraps a ServerClientSource provider, and get asks
 * that provider for a source and hands it to newInstance, which calls the constructor.
 */
package ru.fenranor.lingo.game_choose_games.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.ServerClientSource;

/**
 * Builds a ChooseGamesUseCase around the server client source; each get() makes a new one.
 */
public final class ChooseGamesUseCase_Factory implements Factory<ChooseGamesUseCase> {
  private final Provider<ServerClientSource> serverClientSourceProvider;

  public ChooseGamesUseCase_Factory(Provider<ServerClientSource> serverClientSourceProvider) {
    this.serverClientSourceProvider = serverClientSourceProvider;
  }

  @Override
  public ChooseGamesUseCase get() {
    // The provider is asked again on each call, so whether the source is shared depends on that
    // provider.
    return newInstance(serverClientSourceProvider.get());
  }

  public static ChooseGamesUseCase_Factory create(
      Provider<ServerClientSource> serverClientSourceProvider) {
    return new ChooseGamesUseCase_Factory(serverClientSourceProvider);
  }

  /**
   * Builds a use case from a ready source, with no provider involved.
   */
  public static ChooseGamesUseCase newInstance(ServerClientSource serverClientSource) {
    return new ChooseGamesUseCase(serverClientSource);
  }
}

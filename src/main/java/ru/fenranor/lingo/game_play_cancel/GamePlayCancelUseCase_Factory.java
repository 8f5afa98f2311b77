/*
 * Creates GamePlayCancelUseCase objects from a ServerClientSource. get resolves the provider on
 * each call and newInstance runs the constructor, so caching has to happen outside this class, as
 * the cancel component does with DoubleCheck.
 */
package ru.fenranor.lingo.game_play_cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.ServerClientSource;

public final class GamePlayCancelUseCase_Factory implements Factory<GamePlayCancelUseCase> {
  private final Provider<ServerClientSource> serverClientSourceProvider;

  public GamePlayCancelUseCase_Factory(Provider<ServerClientSource> serverClientSourceProvider) {
    this.serverClientSourceProvider = serverClientSourceProvider;
  }

  @Override
  public GamePlayCancelUseCase get() {
    return newInstance(serverClientSourceProvider.get());
  }

  public static GamePlayCancelUseCase_Factory create(
      Provider<ServerClientSource> serverClientSourceProvider) {
    return new GamePlayCancelUseCase_Factory(serverClientSourceProvider);
  }

  public static GamePlayCancelUseCase newInstance(ServerClientSource serverClientSource) {
    // The source is passed straight through; no check is made on it here.
    return new GamePlayCancelUseCase(serverClientSource);
  }
}

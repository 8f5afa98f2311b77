/*
 * Supplies a ServerInviteTokenSource by calling provide on a stored ServerInviteTokenSourceImpl
 * instance, with a GameServerClient taken from an injected provider. get resolves the client and
 * forwards both to the static helper, which delegates to the instance and rejects a null result.
 */
package ru.fenranor.lingo.common.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;

public final class ServerInviteTokenSourceImpl_ProvideFactory implements Factory<ServerInviteTokenSource> {
  /**
   * One instance is kept for the factory's lifetime and is the receiver of every provide call.
   */
  private final ServerInviteTokenSourceImpl module;

  private final Provider<GameServerClient> gameServerClientProvider;

  public ServerInviteTokenSourceImpl_ProvideFactory(ServerInviteTokenSourceImpl module,
      Provider<GameServerClient> gameServerClientProvider) {
    this.module = module;
    this.gameServerClientProvider = gameServerClientProvider;
  }

  @Override
  public ServerInviteTokenSource get() {
    // A GameServerClient is requested from the provider on each call; whether it is shared depends
    // on that provider's scope.
    return provide(module, gameServerClientProvider.get());
  }

  public static ServerInviteTokenSourceImpl_ProvideFactory create(
      ServerInviteTokenSourceImpl module, Provider<GameServerClient> gameServerClientProvider) {
    return new ServerInviteTokenSourceImpl_ProvideFactory(module, gameServerClientProvider);
  }

  public static ServerInviteTokenSource provide(ServerInviteTokenSourceImpl instance,
      GameServerClient gameServerClient) {
    // Throws instead of returning a null ServerInviteTokenSource.
    return Preconditions.checkNotNullFromProvides(instance.provide(gameServerClient));
  }
}

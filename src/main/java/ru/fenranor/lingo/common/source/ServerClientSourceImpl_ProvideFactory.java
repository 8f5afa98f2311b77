/*
 * Supplies a ServerClientSource by calling provide on a ServerClientSourceImpl instance, which
 * serves here as the module. Each get resolves a GameServerClient and a Gson from their providers,
 * in that order. It then passes them with the stored instance to the static helper, which returns
 * the module's result after a non-null check.
 */
package ru.fenranor.lingo.common.source;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;

public final class ServerClientSourceImpl_ProvideFactory implements Factory<ServerClientSource> {
  /**
   * This instance is stored once and reused for every get, so each ServerClientSource comes from
   * the same ServerClientSourceImpl object.
   */
  private final ServerClientSourceImpl module;

  private final Provider<GameServerClient> gameServerClientProvider;

  private final Provider<Gson> gsonProvider;

  public ServerClientSourceImpl_ProvideFactory(ServerClientSourceImpl module,
      Provider<GameServerClient> gameServerClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gameServerClientProvider = gameServerClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServerClientSource get() {
    // The client and Gson are fetched again on every call, in the same order as the parameters of
    // provide.
    return provide(module, gameServerClientProvider.get(), gsonProvider.get());
  }

  public static ServerClientSourceImpl_ProvideFactory create(ServerClientSourceImpl module,
      Provider<GameServerClient> gameServerClientProvider, Provider<Gson> gsonProvider) {
    return new ServerClientSourceImpl_ProvideFactory(module, gameServerClientProvider, gsonProvider);
  }

  public static ServerClientSource provide(ServerClientSourceImpl instance,
      GameServerClient gameServerClient, Gson gson) {
    // checkNotNullFromProvides throws if provide returns null.
    return Preconditions.checkNotNullFromProvides(instance.provide(gameServerClient, gson));
  }
}

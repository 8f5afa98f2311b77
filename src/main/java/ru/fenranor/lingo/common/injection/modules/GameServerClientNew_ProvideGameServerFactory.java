/*
 * Produces a GameServerClient from GameServerClientNew. Unlike the GameServerClientLeg factory, it
 * needs socket.io IO.Options and a Gson as well as the response PublishSubject. get() resolves the
 * three providers, passes them to the module method and null-checks the client. The types match
 * those supplied by GameServerModule's options, Gson and subject factories in this document.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.IO;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.GameServerResponse;

import rx.subjects.PublishSubject;

public final class GameServerClientNew_ProvideGameServerFactory
    implements Factory<GameServerClient> {
  private final GameServerClientNew module;

  private final Provider<IO.Options> optionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PublishSubject<GameServerResponse>> subjectProvider;

  public GameServerClientNew_ProvideGameServerFactory(
          GameServerClientNew module,
      Provider<IO.Options> optionsProvider,
      Provider<Gson> gsonProvider,
      Provider<PublishSubject<GameServerResponse>> subjectProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
    this.gsonProvider = gsonProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public GameServerClient get() {
    // Providers are resolved left to right: options, then Gson, then subject. An exception from an
    // earlier provider stops the later ones from being called.
    return provideGameServer(module, optionsProvider.get(), gsonProvider.get(), subjectProvider.get());
  }

  public static GameServerClientNew_ProvideGameServerFactory create(
      GameServerClientNew module,
      Provider<IO.Options> optionsProvider,
      Provider<Gson> gsonProvider,
      Provider<PublishSubject<GameServerResponse>> subjectProvider) {
    return new GameServerClientNew_ProvideGameServerFactory(module, optionsProvider, gsonProvider,
            subjectProvider);
  }

  /**
   * Static form taking dependencies that are already resolved; a null client raises
   * NullPointerException.
   */
  public static GameServerClient provideGameServer(GameServerClientNew instance,
      IO.Options options, Gson gson, PublishSubject<GameServerResponse> subject) {
    return Preconditions.checkNotNullFromProvides(instance.provideGameServer(options, gson, subject));
  }
}

/*
 * Produces a GameServerClient from GameServerClientLeg. get() first obtains a PublishSubject of
 * GameServerResponse from its provider, then passes it to the module's provideGameServer, and the
 * returned client is null-checked. The subject is the only input, so the client shares a stream
 * with other users of that subject only when the graph scopes the subject.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.GameServerResponse;

import rx.subjects.PublishSubject;

public final class GameServerClientLeg_ProvideGameServerFactory
        implements Factory<GameServerClient> {
  private final GameServerClientLeg module;

  /**
   * Resolved anew on each get(); whether every client receives the same subject depends on the
   * scope applied to this provider.
   */
  private final Provider<PublishSubject<GameServerResponse>> subjectProvider;

  public GameServerClientLeg_ProvideGameServerFactory(
      GameServerClientLeg module,
      Provider<PublishSubject<GameServerResponse>> subjectProvider) {
    this.module = module;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public GameServerClient get() {
    return provideGameServer(module, subjectProvider.get());
  }

  public static GameServerClientLeg_ProvideGameServerFactory create(GameServerClientLeg module,
      Provider<PublishSubject<GameServerResponse>> subjectProvider) {
    return new GameServerClientLeg_ProvideGameServerFactory(module, subjectProvider);
  }

  public static GameServerClient provideGameServer(
        GameServerClientLeg instance, PublishSubject<GameServerResponse> subject) {
    // A null client from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGameServer(subject));
  }
}

/*
 * Supplies the PublishSubject of GameServerResponse that both game server client factories take as
 * input. The module method runs again on each get(), so one shared subject exists only if the
 * graph scopes this binding.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.GameServerResponse;

import rx.subjects.PublishSubject;

public final class GameServerModule_ProvideSubjectFactory
    implements Factory<PublishSubject<GameServerResponse>> {
  private final GameServerModule module;

  public GameServerModule_ProvideSubjectFactory(GameServerModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<GameServerResponse> get() {
    return provideSubject(module);
  }

  public static GameServerModule_ProvideSubjectFactory create(GameServerModule module) {
    return new GameServerModule_ProvideSubjectFactory(module);
  }

  /**
   * A null subject raises NullPointerException here rather than in a client.
   */
  public static PublishSubject<GameServerResponse> provideSubject(GameServerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubject());
  }
}

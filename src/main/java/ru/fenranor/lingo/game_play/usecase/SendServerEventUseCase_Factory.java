/*
 * Supplies SendServerEventUseCase objects that each wrap one ServerClientSource. get resolves the
 * stored provider and hands the value to newInstance, which calls the constructor, so every get
 * call makes a new use case.
 */
package ru.fenranor.lingo.game_play.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.ServerClientSource;

public final class SendServerEventUseCase_Factory implements Factory<SendServerEventUseCase> {
  private final Provider<ServerClientSource> serverClientSourceProvider;

  public SendServerEventUseCase_Factory(Provider<ServerClientSource> serverClientSourceProvider) {
    this.serverClientSourceProvider = serverClientSourceProvider;
  }

  @Override
  public SendServerEventUseCase get() {
    // The source is fetched on each call; whether one ServerClientSource is reused depends on the
    // provider passed in.
    return newInstance(serverClientSourceProvider.get());
  }

  public static SendServerEventUseCase_Factory create(
      Provider<ServerClientSource> serverClientSourceProvider) {
    return new SendServerEventUseCase_Factory(serverClientSourceProvider);
  }

  public static SendServerEventUseCase newInstance(ServerClientSource serverClientSource) {
    return new SendServerEventUseCase(serverClientSource);
  }
}

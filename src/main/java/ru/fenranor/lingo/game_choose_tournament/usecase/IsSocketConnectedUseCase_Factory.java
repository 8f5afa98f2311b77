/*
 * Builds IsSocketConnectedUseCase objects for Dagger from a single ServerClientSource provider.
 * get() resolves that provider and hands the result to newInstance, and create and newInstance are
 * static shortcuts for building the factory or the use case.
 */
package ru.fenranor.lingo.game_choose_tournament.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.ServerClientSource;

public final class IsSocketConnectedUseCase_Factory implements Factory<IsSocketConnectedUseCase> {
  private final Provider<ServerClientSource> serverClientSourceProvider;

  public IsSocketConnectedUseCase_Factory(
      Provider<ServerClientSource> serverClientSourceProvider) {
    this.serverClientSourceProvider = serverClientSourceProvider;
  }

  public static IsSocketConnectedUseCase_Factory create(
      Provider<ServerClientSource> serverClientSourceProvider) {
    return new IsSocketConnectedUseCase_Factory(serverClientSourceProvider);
  }

  public static IsSocketConnectedUseCase newInstance(ServerClientSource serverClientSource) {
    return new IsSocketConnectedUseCase(serverClientSource);
  }

  @Override
  public IsSocketConnectedUseCase get() {
    // Resolves the provider on every call and builds a new use case around the result.
    return newInstance(serverClientSourceProvider.get());
  }
}

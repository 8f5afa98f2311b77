/*
 * Dagger factory that turns a GameResultSource provider into GamePlayEndUseCase objects: get()
 * takes one source and passes it to newInstance, which calls the constructor. Nothing is cached
 * here, so each get() builds a new use case unless a wrapper memoizes it.
 */
package ru.fenranor.lingo.game_play_end;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_play.source.GameResultSource;

public final class GamePlayEndUseCase_Factory implements Factory<GamePlayEndUseCase> {
  private final Provider<GameResultSource> gameResultSourceProvider;

  public GamePlayEndUseCase_Factory(Provider<GameResultSource> gameResultSourceProvider) {
    this.gameResultSourceProvider = gameResultSourceProvider;
  }

  @Override
  public GamePlayEndUseCase get() {
    return newInstance(gameResultSourceProvider.get());
  }

  public static GamePlayEndUseCase_Factory create(
      Provider<GameResultSource> gameResultSourceProvider) {
    return new GamePlayEndUseCase_Factory(gameResultSourceProvider);
  }

  public static GamePlayEndUseCase newInstance(GameResultSource gameResultSource) {
    return new GamePlayEndUseCase(gameResultSource);
  }
}

/*
 * Exposes a GameResultSourceImpl's provide method as a Dagger Factory for GameResultSource. get
 * delegates to the static provide on every call, so any caching has to come from a wrapper such as
 * DoubleCheck.
 */
package ru.fenranor.lingo.game_play.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameResultSourceImpl_ProvideFactory implements Factory<GameResultSource> {
  private final GameResultSourceImpl module;

  public GameResultSourceImpl_ProvideFactory(GameResultSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameResultSource get() {
    return provide(module);
  }

  public static GameResultSourceImpl_ProvideFactory create(GameResultSourceImpl module) {
    return new GameResultSourceImpl_ProvideFactory(module);
  }

  public static GameResultSource provide(GameResultSourceImpl instance) {
    // A null from provide makes this line throw.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

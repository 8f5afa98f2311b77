/*
 * Wraps the provide method of a held GameConfigLocalSourceImpl as a Dagger Factory for
 * GameConfigLocalSource. Each get call runs provide again, and nothing is cached here.
 */
package ru.fenranor.lingo.game_play.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameConfigLocalSourceImpl_ProvideFactory implements Factory<GameConfigLocalSource> {
  private final GameConfigLocalSourceImpl module;

  public GameConfigLocalSourceImpl_ProvideFactory(GameConfigLocalSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameConfigLocalSource get() {
    return provide(module);
  }

  public static GameConfigLocalSourceImpl_ProvideFactory create(GameConfigLocalSourceImpl module) {
    return new GameConfigLocalSourceImpl_ProvideFactory(module);
  }

  public static GameConfigLocalSource provide(GameConfigLocalSourceImpl instance) {
    // If provide returns null, checkNotNullFromProvides throws here instead of handing null to a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

/*
 * Turns the provide method of a held PlayListGameStatusSourceImpl into a Dagger Factory for
 * PlayListGameStatusSource. The static create and provide let a component build the factory, or
 * call provide directly without one.
 */
package ru.fenranor.lingo.game_play.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayListGameStatusSourceImpl_ProvideFactory implements Factory<PlayListGameStatusSource> {
  private final PlayListGameStatusSourceImpl module;

  public PlayListGameStatusSourceImpl_ProvideFactory(PlayListGameStatusSourceImpl module) {
    this.module = module;
  }

  @Override
  public PlayListGameStatusSource get() {
    return provide(module);
  }

  public static PlayListGameStatusSourceImpl_ProvideFactory create(
      PlayListGameStatusSourceImpl module) {
    return new PlayListGameStatusSourceImpl_ProvideFactory(module);
  }

  public static PlayListGameStatusSource provide(PlayListGameStatusSourceImpl instance) {
    // A null from provide fails here at once rather than later, at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

/*
 * Supplies a GameUserSource by calling provide() on the GameUserSourceImpl instance it holds. Both
 * get() and the static provide take that one path, and nothing is cached here, so each request
 * calls the module again.
 */
package ru.fenranor.lingo.select_language.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameUserSourceImpl_ProvideFactory implements Factory<GameUserSource> {
  private final GameUserSourceImpl module;

  public GameUserSourceImpl_ProvideFactory(GameUserSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameUserSource get() {
    return provide(module);
  }

  /**
   * Static counterpart of the constructor that only stores the module, so callers can build the
   * factory without new.
   */
  public static GameUserSourceImpl_ProvideFactory create(GameUserSourceImpl module) {
    return new GameUserSourceImpl_ProvideFactory(module);
  }

  /** Calls {@link GameUserSourceImpl#provide()} and rejects a null result. */
  public static GameUserSource provide(GameUserSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

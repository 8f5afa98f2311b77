/*
 * Dagger factory wrapping a GameConfigRemoteSourceImpl module. get delegates to the static
 * provide, which asks the module for a new forwarding object each time.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the remote game config source built by the module.
 */
public final class GameConfigRemoteSourceImpl_ProvideFactory implements Factory<GameConfigRemoteSource> {
  private final GameConfigRemoteSourceImpl module;

  public GameConfigRemoteSourceImpl_ProvideFactory(GameConfigRemoteSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameConfigRemoteSource get() {
    return provide(module);
  }

  public static GameConfigRemoteSourceImpl_ProvideFactory create(GameConfigRemoteSourceImpl module) {
    return new GameConfigRemoteSourceImpl_ProvideFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so the
   * graph never hands out a null source.
   */
  public static GameConfigRemoteSource provide(GameConfigRemoteSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

/*
 * Dagger factory holding a MoneyConfigRemoteSourceImpl module. get and the static provide both end
 * in the module's provide, which builds a new forwarding object on each call.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the remote money config source built by the module.
 */
public final class MoneyConfigRemoteSourceImpl_ProvideFactory implements Factory<MoneyConfigRemoteSource> {
  private final MoneyConfigRemoteSourceImpl module;

  public MoneyConfigRemoteSourceImpl_ProvideFactory(MoneyConfigRemoteSourceImpl module) {
    this.module = module;
  }

  @Override
  public MoneyConfigRemoteSource get() {
    return provide(module);
  }

  public static MoneyConfigRemoteSourceImpl_ProvideFactory create(MoneyConfigRemoteSourceImpl module) {
    return new MoneyConfigRemoteSourceImpl_ProvideFactory(module);
  }

  /**
   * Throws NullPointerException rather than handing a null source to the graph.
   */
  public static MoneyConfigRemoteSource provide(MoneyConfigRemoteSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

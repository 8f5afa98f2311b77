/*
 * Dagger factory for the AvailableUsersSource. create wraps a module, and each get runs the static
 * provide, which calls the module's provide again and caches nothing.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the available users source built by the module.
 */
public final class AvailableUsersSourceImpl_ProvideFactory implements Factory<AvailableUsersSource> {
  private final AvailableUsersSourceImpl module;

  public AvailableUsersSourceImpl_ProvideFactory(AvailableUsersSourceImpl module) {
    this.module = module;
  }

  @Override
  public AvailableUsersSource get() {
    return provide(module);
  }

  public static AvailableUsersSourceImpl_ProvideFactory create(AvailableUsersSourceImpl module) {
    return new AvailableUsersSourceImpl_ProvideFactory(module);
  }

  public static AvailableUsersSource provide(AvailableUsersSourceImpl instance) {
    // Throws NullPointerException if the module returns null, so a null source never reaches the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

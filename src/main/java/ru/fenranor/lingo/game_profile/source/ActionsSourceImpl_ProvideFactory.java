package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the action strip source built by the module; caching is left to the component.
 */
public final class ActionsSourceImpl_ProvideFactory implements Factory<ActionsSource> {
  private final ActionsSourceImpl module;

  public ActionsSourceImpl_ProvideFactory(ActionsSourceImpl module) {
    this.module = module;
  }

  @Override
  public ActionsSource get() {
    return provide(module);
  }

  public static ActionsSourceImpl_ProvideFactory create(ActionsSourceImpl module) {
    return new ActionsSourceImpl_ProvideFactory(module);
  }

  /**
   * Throws if the module returns null, so nothing downstream ever receives a null source.
   */
  public static ActionsSource provide(ActionsSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

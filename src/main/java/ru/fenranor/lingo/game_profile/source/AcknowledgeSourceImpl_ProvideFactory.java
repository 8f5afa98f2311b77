/*
 * Feeds the AcknowledgeSource from AcknowledgeSourceImpl to Dagger: get calls the static provide,
 * which invokes the module and checks for null.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the acknowledge source built by the module.
 */
public final class AcknowledgeSourceImpl_ProvideFactory implements Factory<AcknowledgeSource> {
  private final AcknowledgeSourceImpl module;

  public AcknowledgeSourceImpl_ProvideFactory(AcknowledgeSourceImpl module) {
    this.module = module;
  }

  @Override
  public AcknowledgeSource get() {
    return provide(module);
  }

  public static AcknowledgeSourceImpl_ProvideFactory create(AcknowledgeSourceImpl module) {
    return new AcknowledgeSourceImpl_ProvideFactory(module);
  }

  /**
   * The module builds a new anonymous AcknowledgeSource on every call, so each get returns a
   * distinct object.
   */
  public static AcknowledgeSource provide(AcknowledgeSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

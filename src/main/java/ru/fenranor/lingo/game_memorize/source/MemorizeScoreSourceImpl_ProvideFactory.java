package ru.fenranor.lingo.game_memorize.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the source the module builds; each get() asks the module again, so sharing is up to the
 * component's DoubleCheck.
 */
public final class MemorizeScoreSourceImpl_ProvideFactory implements Factory<MemorizeScoreSource> {
  private final MemorizeScoreSourceImpl module;

  /**
   * Stores the module as given. A null module fails only later, as a NullPointerException on the
   * first get().
   */
  public MemorizeScoreSourceImpl_ProvideFactory(MemorizeScoreSourceImpl module) {
    this.module = module;
  }

  @Override
  public MemorizeScoreSource get() {
    return provide(module);
  }

  public static MemorizeScoreSourceImpl_ProvideFactory create(MemorizeScoreSourceImpl module) {
    return new MemorizeScoreSourceImpl_ProvideFactory(module);
  }

  public static MemorizeScoreSource provide(MemorizeScoreSourceImpl instance) {
    // Callable without a factory instance. If the module returns null, this throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

package ru.fenranor.lingo.game_memorize.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the source the module builds; each get() asks the module again, so sharing is up to the
 * component's DoubleCheck.
 */
public final class MemorizeTimerSourceImpl_ProvideFactory implements Factory<MemorizeTimerSource> {
  private final MemorizeTimerSourceImpl module;

  /**
   * Stores the module as given. A null module fails only later, as a NullPointerException on the
   * first get().
   */
  public MemorizeTimerSourceImpl_ProvideFactory(MemorizeTimerSourceImpl module) {
    this.module = module;
  }

  @Override
  public MemorizeTimerSource get() {
    return provide(module);
  }

  public static MemorizeTimerSourceImpl_ProvideFactory create(MemorizeTimerSourceImpl module) {
    return new MemorizeTimerSourceImpl_ProvideFactory(module);
  }

  public static MemorizeTimerSource provide(MemorizeTimerSourceImpl instance) {
    // Callable without a factory instance. If the module returns null, this throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

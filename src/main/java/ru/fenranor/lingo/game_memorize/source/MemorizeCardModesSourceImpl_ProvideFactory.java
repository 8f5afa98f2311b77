package ru.fenranor.lingo.game_memorize.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the source the module builds; each get() asks the module again, so sharing is up to the
 * component's DoubleCheck.
 */
public final class MemorizeCardModesSourceImpl_ProvideFactory implements Factory<MemorizeCardModesSource> {
  private final MemorizeCardModesSourceImpl module;

  public MemorizeCardModesSourceImpl_ProvideFactory(MemorizeCardModesSourceImpl module) {
    this.module = module;
  }

  @Override
  public MemorizeCardModesSource get() {
    return provide(module);
  }

  /**
   * Wraps the module without calling it; nothing is built until get().
   */
  public static MemorizeCardModesSourceImpl_ProvideFactory create(MemorizeCardModesSourceImpl module) {
    return new MemorizeCardModesSourceImpl_ProvideFactory(module);
  }

  /**
   * Static, so callers can build the source without a factory object. A null from the module
   * throws a NullPointerException.
   */
  public static MemorizeCardModesSource provide(MemorizeCardModesSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

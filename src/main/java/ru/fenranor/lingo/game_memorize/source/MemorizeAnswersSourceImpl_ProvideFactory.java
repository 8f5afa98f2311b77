package ru.fenranor.lingo.game_memorize.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the source the module builds; each get() asks the module again, so sharing is up to the
 * component's DoubleCheck.
 */
public final class MemorizeAnswersSourceImpl_ProvideFactory implements Factory<MemorizeAnswersSource> {
  private final MemorizeAnswersSourceImpl module;

  public MemorizeAnswersSourceImpl_ProvideFactory(MemorizeAnswersSourceImpl module) {
    this.module = module;
  }

  @Override
  public MemorizeAnswersSource get() {
    return provide(module);
  }

  /**
   * Wraps the module without calling it; nothing is built until get().
   */
  public static MemorizeAnswersSourceImpl_ProvideFactory create(MemorizeAnswersSourceImpl module) {
    return new MemorizeAnswersSourceImpl_ProvideFactory(module);
  }

  /**
   * Static, so callers can build the source without a factory object. A null from the module
   * throws a NullPointerException.
   */
  public static MemorizeAnswersSource provide(MemorizeAnswersSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

package ru.fenranor.lingo.game_memorize.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the source the module builds; each get() asks the module again, so sharing is up to the
 * component's DoubleCheck.
 */
public final class MemorizeSlidesSourceImpl_ProvideFactory implements Factory<MemorizeSlidesSource> {
  private final MemorizeSlidesSourceImpl module;

  /**
   * Stores the module as given. A null module fails only later, as a NullPointerException on the
   * first get().
   */
  public MemorizeSlidesSourceImpl_ProvideFactory(MemorizeSlidesSourceImpl module) {
    this.module = module;
  }

  @Override
  public MemorizeSlidesSource get() {
    return provide(module);
  }

  public static MemorizeSlidesSourceImpl_ProvideFactory create(MemorizeSlidesSourceImpl module) {
    return new MemorizeSlidesSourceImpl_ProvideFactory(module);
  }

  public static MemorizeSlidesSource provide(MemorizeSlidesSourceImpl instance) {
    // Callable without a factory instance. If the module returns null, this throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

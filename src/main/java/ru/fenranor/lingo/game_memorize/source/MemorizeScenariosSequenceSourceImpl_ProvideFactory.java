package ru.fenranor.lingo.game_memorize.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the source the module builds; each get() asks the module again, so sharing is up to the
 * component's DoubleCheck.
 */
public final class MemorizeScenariosSequenceSourceImpl_ProvideFactory implements Factory<MemorizeScenariosSequenceSource> {
  private final MemorizeScenariosSequenceSourceImpl module;

  /**
   * Stores the module as given. A null module fails only later, as a NullPointerException on the
   * first get().
   */
  public MemorizeScenariosSequenceSourceImpl_ProvideFactory(MemorizeScenariosSequenceSourceImpl module) {
    this.module = module;
  }

  @Override
  public MemorizeScenariosSequenceSource get() {
    return provide(module);
  }

  public static MemorizeScenariosSequenceSourceImpl_ProvideFactory create(MemorizeScenariosSequenceSourceImpl module) {
    return new MemorizeScenariosSequenceSourceImpl_ProvideFactory(module);
  }

  public static MemorizeScenariosSequenceSource provide(MemorizeScenariosSequenceSourceImpl instance) {
    // Callable without a factory instance. If the module returns null, this throws
    // NullPointerException here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

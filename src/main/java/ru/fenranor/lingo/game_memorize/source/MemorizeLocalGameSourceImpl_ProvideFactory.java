package ru.fenranor.lingo.game_memorize.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the source the module builds; each get() asks the module again, so sharing is up to the
 * component's DoubleCheck.
 */
public final class MemorizeLocalGameSourceImpl_ProvideFactory implements Factory<MemorizeLocalGameSource> {
  private final MemorizeLocalGameSourceImpl module;

  /**
   * Stores the module as given. A null module fails only later, as a NullPointerException on the
   * first get().
   */
  public MemorizeLocalGameSourceImpl_ProvideFactory(MemorizeLocalGameSourceImpl module) {
    this.module = module;
  }

  @Override
  public MemorizeLocalGameSource get() {
    return provide(module);
  }

  public static MemorizeLocalGameSourceImpl_ProvideFactory create(MemorizeLocalGameSourceImpl module) {
    return new MemorizeLocalGameSourceImpl_ProvideFactory(module);
  }

  public static MemorizeLocalGameSource provide(MemorizeLocalGameSourceImpl instance) {
    // Callable without a factory instance. If the module returns null, this throws
    // NullPointerException here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

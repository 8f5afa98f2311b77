package ru.fenranor.lingo.game_memorize.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the source the module builds; each get() asks the module again, so sharing is up to the
 * component's DoubleCheck.
 */
public final class MemorizeScoreRemoteSourceImpl_ProvideFactory implements Factory<MemorizeScoreRemoteSource> {
  private final MemorizeScoreRemoteSourceImpl module;

  /**
   * Stores the module as given. A null module fails only later, as a NullPointerException on the
   * first get().
   */
  public MemorizeScoreRemoteSourceImpl_ProvideFactory(MemorizeScoreRemoteSourceImpl module) {
    this.module = module;
  }

  @Override
  public MemorizeScoreRemoteSource get() {
    return provide(module);
  }

  public static MemorizeScoreRemoteSourceImpl_ProvideFactory create(MemorizeScoreRemoteSourceImpl module) {
    return new MemorizeScoreRemoteSourceImpl_ProvideFactory(module);
  }

  public static MemorizeScoreRemoteSource provide(MemorizeScoreRemoteSourceImpl instance) {
    // Callable without a factory instance. If the module returns null, this throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

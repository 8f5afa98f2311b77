package ru.fenranor.lingo.game_memorize.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the source the module builds; each get() asks the module again, so sharing is up to the
 * component's DoubleCheck.
 */
public final class MemorizePlaylistSourceImpl_ProvideFactory implements Factory<MemorizePlaylistSource> {
  private final MemorizePlaylistSourceImpl module;

  /**
   * Stores the module as given. A null module fails only later, as a NullPointerException on the
   * first get().
   */
  public MemorizePlaylistSourceImpl_ProvideFactory(MemorizePlaylistSourceImpl module) {
    this.module = module;
  }

  @Override
  public MemorizePlaylistSource get() {
    return provide(module);
  }

  public static MemorizePlaylistSourceImpl_ProvideFactory create(MemorizePlaylistSourceImpl module) {
    return new MemorizePlaylistSourceImpl_ProvideFactory(module);
  }

  public static MemorizePlaylistSource provide(MemorizePlaylistSourceImpl instance) {
    // Callable without a factory instance. If the module returns null, this throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

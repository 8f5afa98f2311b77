/*
 * Provides MutateSyncSource values from a stored MutateSyncSourceImpl module: each get() calls the
 * module's provide() again through the static provide(), and
 * Preconditions.checkNotNullFromProvides turns a null return into a NullPointerException.
 */
package ru.fenranor.lingo.lesson_statistics.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MutateSyncSourceImpl_ProvideFactory implements Factory<MutateSyncSource> {
  private final MutateSyncSourceImpl module;

  public MutateSyncSourceImpl_ProvideFactory(MutateSyncSourceImpl module) {
    this.module = module;
  }

  @Override
  public MutateSyncSource get() {
    return provide(module);
  }

  public static MutateSyncSourceImpl_ProvideFactory create(MutateSyncSourceImpl module) {
    return new MutateSyncSourceImpl_ProvideFactory(module);
  }

  public static MutateSyncSource provide(MutateSyncSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

/*
 * Dagger Factory for PlaylistInfoSource backed by a PlaylistInfoSourceImpl module; get() passes
 * the stored module to provide(), which calls its provide() on every request, caches nothing, and
 * throws NullPointerException if that returns null.
 */
package ru.fenranor.lingo.lesson_types.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistInfoSourceImpl_ProvideFactory implements Factory<PlaylistInfoSource> {
  private final PlaylistInfoSourceImpl module;

  public PlaylistInfoSourceImpl_ProvideFactory(PlaylistInfoSourceImpl module) {
    this.module = module;
  }

  public static PlaylistInfoSourceImpl_ProvideFactory create(PlaylistInfoSourceImpl module) {
    return new PlaylistInfoSourceImpl_ProvideFactory(module);
  }

  public static PlaylistInfoSource provide(PlaylistInfoSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }

  @Override
  public PlaylistInfoSource get() {
    return provide(module);
  }
}

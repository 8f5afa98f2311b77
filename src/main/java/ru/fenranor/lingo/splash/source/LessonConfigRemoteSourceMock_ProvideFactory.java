/*
 * Supplies a LessonConfigRemoteSource from a held LessonConfigRemoteSourceMock, whose provide
 * takes no arguments, so this factory needs no providers.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonConfigRemoteSourceMock_ProvideFactory implements Factory<LessonConfigRemoteSource> {
  private final LessonConfigRemoteSourceMock module;

  public LessonConfigRemoteSourceMock_ProvideFactory(LessonConfigRemoteSourceMock module) {
    this.module = module;
  }

  @Override
  public LessonConfigRemoteSource get() {
    return provide(module);
  }

  public static LessonConfigRemoteSourceMock_ProvideFactory create(
      LessonConfigRemoteSourceMock module) {
    return new LessonConfigRemoteSourceMock_ProvideFactory(module);
  }

  public static LessonConfigRemoteSource provide(LessonConfigRemoteSourceMock instance) {
    // Gives the same result type as the factory over LessonConfigRemoteSourceImpl; a null from
    // provide throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

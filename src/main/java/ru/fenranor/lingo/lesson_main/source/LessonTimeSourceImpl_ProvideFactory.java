/*
 * Builds a LessonTimeSource by calling the module's provide() on every get(), with no caching. If
 * provide() returns null, checkNotNullFromProvides throws a NullPointerException instead of
 * passing the null on.
 */
package ru.fenranor.lingo.lesson_main.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonTimeSourceImpl_ProvideFactory implements Factory<LessonTimeSource> {
  private final LessonTimeSourceImpl module;

  public LessonTimeSourceImpl_ProvideFactory(LessonTimeSourceImpl module) {
    this.module = module;
  }

  public static LessonTimeSourceImpl_ProvideFactory create(LessonTimeSourceImpl module) {
    return new LessonTimeSourceImpl_ProvideFactory(module);
  }

  public static LessonTimeSource provide(LessonTimeSourceImpl module) {
    return Preconditions.checkNotNullFromProvides(module.provide());
  }

  @Override
  public LessonTimeSource get() {
    return provide(module);
  }
}

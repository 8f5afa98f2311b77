/*
 * Dagger Factory that hands out the GradeSource built by a GradeSourceImpl module: get() delegates
 * to the static provide(), which calls the module's provide() on each request and rejects a null
 * result.
 */
package ru.fenranor.lingo.lesson_types.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeSourceImpl_ProvideFactory implements Factory<GradeSource> {
  private final GradeSourceImpl module;

  public GradeSourceImpl_ProvideFactory(GradeSourceImpl module) {
    this.module = module;
  }

  public static GradeSourceImpl_ProvideFactory create(GradeSourceImpl module) {
    return new GradeSourceImpl_ProvideFactory(module);
  }

  public static GradeSource provide(GradeSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }

  @Override
  public GradeSource get() {
    return provide(module);
  }
}

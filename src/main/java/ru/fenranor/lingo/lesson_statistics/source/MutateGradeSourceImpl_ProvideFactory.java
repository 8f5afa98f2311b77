/*
 * Wraps a MutateGradeSourceImpl module so the injection framework can obtain MutateGradeSource
 * values through get(). create() and the constructor are interchangeable ways to build the
 * factory.
 */
package ru.fenranor.lingo.lesson_statistics.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MutateGradeSourceImpl_ProvideFactory implements Factory<MutateGradeSource> {
  private final MutateGradeSourceImpl module;

  public MutateGradeSourceImpl_ProvideFactory(MutateGradeSourceImpl module) {
    this.module = module;
  }

  @Override
  public MutateGradeSource get() {
    return provide(module);
  }

  public static MutateGradeSourceImpl_ProvideFactory create(MutateGradeSourceImpl module) {
    return new MutateGradeSourceImpl_ProvideFactory(module);
  }

  /**
   * Static, so a caller that already holds a module can skip the factory object; a null result
   * from the module is rejected with a NullPointerException.
   */
  public static MutateGradeSource provide(MutateGradeSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

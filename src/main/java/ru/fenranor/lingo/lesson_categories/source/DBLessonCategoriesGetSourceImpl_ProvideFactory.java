/*
 * Supplies a DBLessonCategoriesGetSource by calling the no-argument provide method of the held
 * DBLessonCategoriesGetSourceImpl on each get call; create and the constructor only store that
 * instance, and a null result fails the not-null check.
 */
package ru.fenranor.lingo.lesson_categories.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBLessonCategoriesGetSourceImpl_ProvideFactory implements Factory<DBLessonCategoriesGetSource> {
  private final DBLessonCategoriesGetSourceImpl module;

  public DBLessonCategoriesGetSourceImpl_ProvideFactory(DBLessonCategoriesGetSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBLessonCategoriesGetSource get() {
    return provide(module);
  }

  public static DBLessonCategoriesGetSourceImpl_ProvideFactory create(
      DBLessonCategoriesGetSourceImpl module) {
    return new DBLessonCategoriesGetSourceImpl_ProvideFactory(module);
  }

  public static DBLessonCategoriesGetSource provide(DBLessonCategoriesGetSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

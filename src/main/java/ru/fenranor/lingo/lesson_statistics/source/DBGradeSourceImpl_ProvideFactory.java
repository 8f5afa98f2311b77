/*
 * Supplies DBGradeSource instances to the dependency graph by calling provide() on the held
 * DBGradeSourceImpl module. get() and the static provide() share one path, and a null result
 * raises a NullPointerException instead of being returned.
 */
package ru.fenranor.lingo.lesson_statistics.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBGradeSourceImpl_ProvideFactory implements Factory<DBGradeSource> {
  private final DBGradeSourceImpl module;

  public DBGradeSourceImpl_ProvideFactory(DBGradeSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBGradeSource get() {
    return provide(module);
  }

  public static DBGradeSourceImpl_ProvideFactory create(DBGradeSourceImpl module) {
    return new DBGradeSourceImpl_ProvideFactory(module);
  }

  public static DBGradeSource provide(DBGradeSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

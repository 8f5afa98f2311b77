/*
 * Supplies a DBSlidesSource by calling provide() on the held module. Nothing is cached, so each
 * get() calls provide() again. A null result makes checkNotNullFromProvides throw a
 * NullPointerException.
 */
package ru.fenranor.lingo.lesson_main.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBSlidesSourceImpl_ProvideFactory implements Factory<DBSlidesSource> {
  private final DBSlidesSourceImpl module;

  public DBSlidesSourceImpl_ProvideFactory(DBSlidesSourceImpl module) {
    this.module = module;
  }

  public static DBSlidesSourceImpl_ProvideFactory create(DBSlidesSourceImpl module) {
    return new DBSlidesSourceImpl_ProvideFactory(module);
  }

  public static DBSlidesSource provide(DBSlidesSourceImpl module) {
    return Preconditions.checkNotNullFromProvides(module.provide());
  }

  @Override
  public DBSlidesSource get() {
    return provide(module);
  }
}

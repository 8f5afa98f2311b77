/*
 * Hands out DBStatSource objects by calling provide() on the DBStatSourceImpl module passed to
 * create() or the constructor. Each get() call repeats that call, and a null from provide() fails
 * with a NullPointerException.
 */
package ru.fenranor.lingo.lesson_statistics.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBStatSourceImpl_ProvideFactory implements Factory<DBStatSource> {
  private final DBStatSourceImpl module;

  public DBStatSourceImpl_ProvideFactory(DBStatSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBStatSource get() {
    return provide(module);
  }

  public static DBStatSourceImpl_ProvideFactory create(DBStatSourceImpl module) {
    return new DBStatSourceImpl_ProvideFactory(module);
  }

  public static DBStatSource provide(DBStatSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

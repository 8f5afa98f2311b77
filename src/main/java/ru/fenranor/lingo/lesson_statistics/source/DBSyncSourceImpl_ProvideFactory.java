/*
 * Turns a DBSyncSourceImpl module into a Factory of DBSyncSource: get() forwards to the static
 * provide(), which calls the module's provide() and throws NullPointerException if it returns
 * null, so no null reaches consumers.
 */
package ru.fenranor.lingo.lesson_statistics.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBSyncSourceImpl_ProvideFactory implements Factory<DBSyncSource> {
  private final DBSyncSourceImpl module;

  public DBSyncSourceImpl_ProvideFactory(DBSyncSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBSyncSource get() {
    return provide(module);
  }

  public static DBSyncSourceImpl_ProvideFactory create(DBSyncSourceImpl module) {
    return new DBSyncSourceImpl_ProvideFactory(module);
  }

  public static DBSyncSource provide(DBSyncSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

/*
 * Supplies a DBMakeUpdateSource by calling provide() on the held DBMakeUpdateSourceImpl each time
 * get() runs; the factory itself keeps no result, so repeated gets ask the module again.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBMakeUpdateSourceImpl_ProvideFactory implements Factory<DBMakeUpdateSource> {
  private final DBMakeUpdateSourceImpl module;

  public DBMakeUpdateSourceImpl_ProvideFactory(DBMakeUpdateSourceImpl module) {
    this.module = module;
  }

  public static DBMakeUpdateSourceImpl_ProvideFactory create(DBMakeUpdateSourceImpl module) {
    return new DBMakeUpdateSourceImpl_ProvideFactory(module);
  }

  public static DBMakeUpdateSource provide(DBMakeUpdateSourceImpl instance) {
    // If the module's provide() returns null, this throws a NullPointerException here rather than
    // passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }

  @Override
  public DBMakeUpdateSource get() {
    return provide(module);
  }
}

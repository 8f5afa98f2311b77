/*
 * Hands out the DBStatisticsSource from the impl's no-argument provide method. It calls that
 * method again for every get() and fails on a null result.
 */
package ru.fenranor.lingo.user_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBStatisticsSourceImpl_ProvideFactory implements Factory<DBStatisticsSource> {
  private final DBStatisticsSourceImpl impl;

  public DBStatisticsSourceImpl_ProvideFactory(DBStatisticsSourceImpl impl) {
    this.impl = impl;
  }

  public static DBStatisticsSourceImpl_ProvideFactory create(DBStatisticsSourceImpl impl) {
    return new DBStatisticsSourceImpl_ProvideFactory(impl);
  }

  /**
   * Static, so code holding an impl can get the source without creating this factory.
   */
  public static DBStatisticsSource provide(DBStatisticsSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }

  @Override
  public DBStatisticsSource get() {
    return provide(impl);
  }
}

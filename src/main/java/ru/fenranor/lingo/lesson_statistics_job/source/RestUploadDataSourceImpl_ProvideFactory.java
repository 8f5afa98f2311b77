/*
 * Adapts the module's provide() method to a Dagger Factory: get() hands the held module to the
 * static provide, which calls the module and checks the result, so the factory and direct callers
 * share one path.
 */
package ru.fenranor.lingo.lesson_statistics_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestUploadDataSourceImpl_ProvideFactory
    implements Factory<RestUploadDataSource> {
  private final RestUploadDataSourceImpl module;

  public RestUploadDataSourceImpl_ProvideFactory(RestUploadDataSourceImpl module) {
    this.module = module;
  }

  @Override
  public RestUploadDataSource get() {
    return provide(module);
  }

  public static RestUploadDataSourceImpl_ProvideFactory create(RestUploadDataSourceImpl module) {
    return new RestUploadDataSourceImpl_ProvideFactory(module);
  }

  public static RestUploadDataSource provide(RestUploadDataSourceImpl instance) {
    // checkNotNullFromProvides throws if the module's provide() returns null, so neither get() nor
    // this method hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

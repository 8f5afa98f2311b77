/*
 * Supplies a LessonConfigLocalSource by giving a DBClient to the provide method of a held
 * LessonConfigLocalSourceImpl. The DBClient provider is stored unread at construction and queried
 * inside get, so whatever that provider returns at call time is what the module sees.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.greendao.DBClient;

public final class LessonConfigLocalSourceImpl_ProvideFactory implements Factory<LessonConfigLocalSource> {
  private final LessonConfigLocalSourceImpl module;

  private final Provider<DBClient> dbClientProvider;

  public LessonConfigLocalSourceImpl_ProvideFactory(LessonConfigLocalSourceImpl module,
      Provider<DBClient> dbClientProvider) {
    this.module = module;
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public LessonConfigLocalSource get() {
    return provide(module, dbClientProvider.get());
  }

  public static LessonConfigLocalSourceImpl_ProvideFactory create(
      LessonConfigLocalSourceImpl module, Provider<DBClient> dbClientProvider) {
    return new LessonConfigLocalSourceImpl_ProvideFactory(module, dbClientProvider);
  }

  public static LessonConfigLocalSource provide(LessonConfigLocalSourceImpl instance,
      DBClient dbClient) {
    // A null from the module is not passed on; it throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provide(dbClient));
  }
}

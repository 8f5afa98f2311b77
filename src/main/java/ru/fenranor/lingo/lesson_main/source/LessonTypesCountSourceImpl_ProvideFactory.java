/*
 * Builds a LessonTypesCountSource by passing a DBClient to the module's provide(). Each get()
 * takes a DBClient from its provider and calls provide() anew. A null return from provide() is
 * turned into a NullPointerException by checkNotNullFromProvides.
 */
package ru.fenranor.lingo.lesson_main.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.greendao.DBClient;

public final class LessonTypesCountSourceImpl_ProvideFactory implements Factory<LessonTypesCountSource> {
  private final LessonTypesCountSourceImpl module;

  private final Provider<DBClient> dbClientProvider;

  public LessonTypesCountSourceImpl_ProvideFactory(LessonTypesCountSourceImpl module,
      Provider<DBClient> dbClientProvider) {
    this.module = module;
    this.dbClientProvider = dbClientProvider;
  }

  public static LessonTypesCountSourceImpl_ProvideFactory create(LessonTypesCountSourceImpl module,
      Provider<DBClient> dbClientProvider) {
    return new LessonTypesCountSourceImpl_ProvideFactory(module, dbClientProvider);
  }

  /**
   * This static form lets a caller pass a DBClient it already holds, bypassing the provider. The
   * null check still applies.
   */
  public static LessonTypesCountSource provide(LessonTypesCountSourceImpl module,
      DBClient dbClient) {
    return Preconditions.checkNotNullFromProvides(module.provide(dbClient));
  }

  @Override
  public LessonTypesCountSource get() {
    return provide(module, dbClientProvider.get());
  }
}

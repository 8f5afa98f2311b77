/*
 * Builds a DBSlidesCountSource on each get() by taking a DBClient from its provider and passing it
 * to the impl's provide method. The returned value is null-checked.
 */
package ru.fenranor.lingo.user_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.greendao.DBClient;

public final class DBSlidesCountSourceImpl_ProvideFactory implements Factory<DBSlidesCountSource> {
  private final DBSlidesCountSourceImpl impl;

  private final Provider<DBClient> dbClientProvider;

  public DBSlidesCountSourceImpl_ProvideFactory(DBSlidesCountSourceImpl impl,
      Provider<DBClient> dbClientProvider) {
    this.impl = impl;
    this.dbClientProvider = dbClientProvider;
  }

  public static DBSlidesCountSourceImpl_ProvideFactory create(DBSlidesCountSourceImpl impl,
      Provider<DBClient> dbClientProvider) {
    return new DBSlidesCountSourceImpl_ProvideFactory(impl, dbClientProvider);
  }

  public static DBSlidesCountSource provide(DBSlidesCountSourceImpl instance, DBClient dbClient) {
    // A null from provide raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provide(dbClient));
  }

  @Override
  public DBSlidesCountSource get() {
    // The DBClient provider is asked on every call, so whether the same client is reused depends
    // on how that provider is scoped.
    return provide(impl, dbClientProvider.get());
  }
}

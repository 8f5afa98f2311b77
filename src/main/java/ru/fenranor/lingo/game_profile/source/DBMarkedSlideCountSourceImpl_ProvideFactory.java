/*
 * Dagger factory that builds a DBMarkedSlideCountSource from the module and a DBClient. get asks
 * dbClientProvider for a client and passes it to the static provide. The static provide calls the
 * module each time, so every get yields a new source.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.fenranor.lingo.common.clients.greendao.DBClient;

/**
 * Binds the marked slide count source over the database client.
 */
public final class DBMarkedSlideCountSourceImpl_ProvideFactory implements Factory<DBMarkedSlideCountSource> {
  private final DBMarkedSlideCountSourceImpl module;

  /**
   * Read on every get rather than at construction. Whether the client is shared depends on this
   * provider's scope.
   */
  private final Provider<DBClient> dbClientProvider;

  public DBMarkedSlideCountSourceImpl_ProvideFactory(DBMarkedSlideCountSourceImpl module, Provider<DBClient> dbClientProvider) {
    this.module = module;
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public DBMarkedSlideCountSource get() {
    return provide(module, dbClientProvider.get());
  }

  public static DBMarkedSlideCountSourceImpl_ProvideFactory create(DBMarkedSlideCountSourceImpl module, Provider<DBClient> dbClientProvider) {
    return new DBMarkedSlideCountSourceImpl_ProvideFactory(module, dbClientProvider);
  }

  public static DBMarkedSlideCountSource provide(DBMarkedSlideCountSourceImpl instance, DBClient dbClient) {
    return Preconditions.checkNotNullFromProvides(instance.provide(dbClient));
  }
}

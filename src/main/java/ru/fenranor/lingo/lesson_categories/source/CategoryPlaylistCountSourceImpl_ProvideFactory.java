/*
 * Supplies a CategoryPlaylistCountSource on each get call by pulling a DBClient from its provider
 * and passing it to the provide method of the held CategoryPlaylistCountSourceImpl. The static
 * provide runs the result through the not-null check, so a null from the module fails there
 * instead of being handed out.
 */
package ru.fenranor.lingo.lesson_categories.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.greendao.DBClient;

public final class CategoryPlaylistCountSourceImpl_ProvideFactory implements Factory<CategoryPlaylistCountSource> {
  private final CategoryPlaylistCountSourceImpl module;

  private final Provider<DBClient> dbClientProvider;

  public CategoryPlaylistCountSourceImpl_ProvideFactory(
      CategoryPlaylistCountSourceImpl module, Provider<DBClient> dbClientProvider) {
    this.module = module;
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public CategoryPlaylistCountSource get() {
    // Each call fetches the DBClient from the provider again and calls provide again, so whether
    // callers share one instance depends on the provider and the module.
    return provide(module, dbClientProvider.get());
  }

  public static CategoryPlaylistCountSourceImpl_ProvideFactory create(
      CategoryPlaylistCountSourceImpl module, Provider<DBClient> dbClientProvider) {
    return new CategoryPlaylistCountSourceImpl_ProvideFactory(module, dbClientProvider);
  }

  public static CategoryPlaylistCountSource provide(CategoryPlaylistCountSourceImpl instance,
      DBClient dbClient) {
    return Preconditions.checkNotNullFromProvides(instance.provide(dbClient));
  }
}

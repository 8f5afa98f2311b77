/*
 * Dagger factory for the LessonCategoriesContentSource. create keeps the module and a storage
 * provider, and get passes the provider's current storage into the module through the static
 * provide. Each get builds a new wrapper. Wrappers over the same storage instance still see the
 * same content, because they read storage.content on every call and keep no copy.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage;

/**
 * Binds the lesson categories content source over the app-wide storage.
 */
public final class LessonCategoriesContentSourceImpl_ProvideFactory implements Factory<LessonCategoriesContentSource> {
  private final LessonCategoriesContentSourceImpl module;

  private final Provider<LessonCategoriesContentStorage> storageProvider;

  public LessonCategoriesContentSourceImpl_ProvideFactory(LessonCategoriesContentSourceImpl module, Provider<LessonCategoriesContentStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public LessonCategoriesContentSource get() {
    return provide(module, storageProvider.get());
  }

  public static LessonCategoriesContentSourceImpl_ProvideFactory create(LessonCategoriesContentSourceImpl module, Provider<LessonCategoriesContentStorage> storageProvider) {
    return new LessonCategoriesContentSourceImpl_ProvideFactory(module, storageProvider);
  }

  /**
   * A null result from the module fails here with NullPointerException.
   */
  public static LessonCategoriesContentSource provide(LessonCategoriesContentSourceImpl instance, LessonCategoriesContentStorage storage) {
    return Preconditions.checkNotNullFromProvides(instance.provide(storage));
  }
}

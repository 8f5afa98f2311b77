/*
 * Makes the LessonCategoriesContentStorage from MemoryStorageModule injectable. It needs no other
 * dependencies, so get() simply asks the module. The factory adds no caching, so any in-memory
 * contents are shared across callers only if the graph scopes this binding.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage;

public final class MemoryStorageModule_ProvideLessonCategoriesContentStorageFactory
        implements Factory<LessonCategoriesContentStorage> {
  private final MemoryStorageModule module;

  public MemoryStorageModule_ProvideLessonCategoriesContentStorageFactory(
      MemoryStorageModule module) {
    this.module = module;
  }

  @Override
  public LessonCategoriesContentStorage get() {
    return provideLessonCategoriesContentStorage(module);
  }

  public static MemoryStorageModule_ProvideLessonCategoriesContentStorageFactory create(
      MemoryStorageModule module) {
    return new MemoryStorageModule_ProvideLessonCategoriesContentStorageFactory(module);
  }

  public static LessonCategoriesContentStorage provideLessonCategoriesContentStorage(
      MemoryStorageModule instance) {
    // A null storage raises NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(
            instance.provideLessonCategoriesContentStorage());
  }
}

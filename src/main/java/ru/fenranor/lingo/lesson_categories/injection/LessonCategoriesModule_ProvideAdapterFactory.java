/*
 * Dagger factory that obtains the categories adapter from a LessonCategoriesModule: create wraps
 * the module, get calls the static provideAdapter, and that calls the module's method and throws
 * if it returned null.
 */
package ru.fenranor.lingo.lesson_categories.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.lesson_categories.adaper.LessonCategoriesAdapter;

public final class LessonCategoriesModule_ProvideAdapterFactory implements Factory<LessonCategoriesAdapter> {
  private final LessonCategoriesModule module;

  public LessonCategoriesModule_ProvideAdapterFactory(LessonCategoriesModule module) {
    this.module = module;
  }

  @Override
  public LessonCategoriesAdapter get() {
    return provideAdapter(module);
  }

  public static LessonCategoriesModule_ProvideAdapterFactory create(LessonCategoriesModule module) {
    return new LessonCategoriesModule_ProvideAdapterFactory(module);
  }

  /**
   * Each call builds a new adapter; this class keeps no instance of its own.
   */
  public static LessonCategoriesAdapter provideAdapter(LessonCategoriesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}

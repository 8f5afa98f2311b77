/*
 * Supplies a CategoryNameSource to Dagger through the module instance captured in the constructor;
 * get() and the static provideCategoryNameSource both call the module's provideCategoryNameSource
 * and refuse a null result.
 */
package ru.fenranor.lingo.lesson_playlists.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryNameSourceImpl_ProvideCategoryNameSourceFactory implements Factory<CategoryNameSource> {
  private final CategoryNameSourceImpl module;

  public CategoryNameSourceImpl_ProvideCategoryNameSourceFactory(CategoryNameSourceImpl module) {
    this.module = module;
  }

  @Override
  public CategoryNameSource get() {
    return provideCategoryNameSource(module);
  }

  public static CategoryNameSourceImpl_ProvideCategoryNameSourceFactory create(
      CategoryNameSourceImpl module) {
    return new CategoryNameSourceImpl_ProvideCategoryNameSourceFactory(module);
  }

  public static CategoryNameSource provideCategoryNameSource(CategoryNameSourceImpl instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryNameSource());
  }
}

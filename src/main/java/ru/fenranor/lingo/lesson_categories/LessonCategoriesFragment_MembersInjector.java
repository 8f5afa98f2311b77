/*
 * Fills a LessonCategoriesFragment's presenter and adapter fields from the two providers given at
 * construction. injectMembers asks each provider for a value on every call, presenter first and
 * then adapter. The static inject methods each set one field directly and need no instance of this
 * class.
 */
package ru.fenranor.lingo.lesson_categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_categories.adaper.LessonCategoriesAdapter;

public final class LessonCategoriesFragment_MembersInjector implements MembersInjector<LessonCategoriesFragment> {

  private final Provider<LessonCategoriesPresenter> presenterProvider;

  private final Provider<LessonCategoriesAdapter> adapterProvider;

  public LessonCategoriesFragment_MembersInjector(
      Provider<LessonCategoriesPresenter> presenterProvider,
      Provider<LessonCategoriesAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LessonCategoriesFragment> create(
      Provider<LessonCategoriesPresenter> presenterProvider,
      Provider<LessonCategoriesAdapter> adapterProvider) {
    return new LessonCategoriesFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LessonCategoriesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(LessonCategoriesFragment instance,
      LessonCategoriesPresenter presenter) {
    // This is a plain field assignment, so the field must be visible to this package, and a second
    // call overwrites the earlier value.
    instance.presenter = presenter;
  }

  public static void injectAdapter(LessonCategoriesFragment instance,
      LessonCategoriesAdapter adapter) {
    instance.adapter = adapter;
  }
}

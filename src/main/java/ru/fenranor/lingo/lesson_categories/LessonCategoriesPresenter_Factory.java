/*
 * Builds LessonCategoriesPresenter objects. get takes a use case from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package ru.fenranor.lingo.lesson_categories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonCategoriesPresenter_Factory implements Factory<LessonCategoriesPresenter> {

  private final Provider<LessonCategoriesUseCase> lessonCategoriesUseCaseProvider;

  public LessonCategoriesPresenter_Factory(
      Provider<LessonCategoriesUseCase> lessonCategoriesUseCaseProvider) {
    this.lessonCategoriesUseCaseProvider = lessonCategoriesUseCaseProvider;
  }

  public static LessonCategoriesPresenter_Factory create(
      Provider<LessonCategoriesUseCase> lessonCategoriesUseCaseProvider) {
    return new LessonCategoriesPresenter_Factory(lessonCategoriesUseCaseProvider);
  }

  public static LessonCategoriesPresenter newInstance(
      LessonCategoriesUseCase lessonCategoriesUseCase) {
    return new LessonCategoriesPresenter(lessonCategoriesUseCase);
  }

  @Override
  public LessonCategoriesPresenter get() {
    // Each call asks the provider again and returns a new presenter, so callers that need one
    // instance must keep it themselves.
    return newInstance(lessonCategoriesUseCaseProvider.get());
  }
}

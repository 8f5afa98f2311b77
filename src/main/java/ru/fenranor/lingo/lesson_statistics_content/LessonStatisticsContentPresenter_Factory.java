/*
 * Builds LessonStatisticsContentPresenter objects for injection, taking the use case from a
 * Provider. get() asks that provider for a use case on every call and passes it to newInstance,
 * which runs the presenter constructor; create() only wraps the provider.
 */
package ru.fenranor.lingo.lesson_statistics_content;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonStatisticsContentPresenter_Factory implements Factory<LessonStatisticsContentPresenter> {
  private final Provider<LessonStatisticsContentUseCase> lessonStatisticsContentUseCaseProvider;

  public LessonStatisticsContentPresenter_Factory(
      Provider<LessonStatisticsContentUseCase> lessonStatisticsContentUseCaseProvider) {
    this.lessonStatisticsContentUseCaseProvider = lessonStatisticsContentUseCaseProvider;
  }

  @Override
  public LessonStatisticsContentPresenter get() {
    return newInstance(lessonStatisticsContentUseCaseProvider.get());
  }

  public static LessonStatisticsContentPresenter_Factory create(
      Provider<LessonStatisticsContentUseCase> lessonStatisticsContentUseCaseProvider) {
    return new LessonStatisticsContentPresenter_Factory(lessonStatisticsContentUseCaseProvider);
  }

  /**
   * Can also be called directly with an existing use case, bypassing the provider entirely.
   */
  public static LessonStatisticsContentPresenter newInstance(
      LessonStatisticsContentUseCase lessonStatisticsContentUseCase) {
    return new LessonStatisticsContentPresenter(lessonStatisticsContentUseCase);
  }
}

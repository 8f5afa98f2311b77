/*
 * Creates LessonStatisticsPresenter objects for the dependency graph. Each get call builds a new
 * presenter from fresh provider lookups of the statistics use case and the test timestamp use
 * case. newInstance lets other code build one from values it already holds.
 */
package ru.fenranor.lingo.lesson_statistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase;

public final class LessonStatisticsPresenter_Factory implements Factory<LessonStatisticsPresenter> {
  private final Provider<LessonStatisticsUseCase> lessonStatisticsUseCaseProvider;

  private final Provider<TestTimestampUseCase> testTimestampUseCaseProvider;

  public LessonStatisticsPresenter_Factory(
      Provider<LessonStatisticsUseCase> lessonStatisticsUseCaseProvider,
      Provider<TestTimestampUseCase> testTimestampUseCaseProvider) {
    this.lessonStatisticsUseCaseProvider = lessonStatisticsUseCaseProvider;
    this.testTimestampUseCaseProvider = testTimestampUseCaseProvider;
  }

  @Override
  public LessonStatisticsPresenter get() {
    // Nothing is cached here, so every get returns a separate presenter unless a scoped wrapper
    // sits around this factory.
    return newInstance(lessonStatisticsUseCaseProvider.get(), testTimestampUseCaseProvider.get());
  }

  public static LessonStatisticsPresenter_Factory create(
      Provider<LessonStatisticsUseCase> lessonStatisticsUseCaseProvider,
      Provider<TestTimestampUseCase> testTimestampUseCaseProvider) {
    return new LessonStatisticsPresenter_Factory(lessonStatisticsUseCaseProvider, testTimestampUseCaseProvider);
  }

  public static LessonStatisticsPresenter newInstance(
      LessonStatisticsUseCase lessonStatisticsUseCase, TestTimestampUseCase testTimestampUseCase) {
    return new LessonStatisticsPresenter(lessonStatisticsUseCase, testTimestampUseCase);
  }
}

/*
 * Sets the worker's use case field from a provider, asking the provider again each time a worker
 * is injected; whether workers share one use case depends on the provider given to create or the
 * constructor.
 */
package ru.fenranor.lingo.lesson_statistics_job;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LessonStatisticJobWorker_MembersInjector implements MembersInjector<LessonStatisticJobWorker> {
  private final Provider<LessonStatisticsJobUseCase> lessonStatisticsJobUseCaseProvider;

  public LessonStatisticJobWorker_MembersInjector(
      Provider<LessonStatisticsJobUseCase> lessonStatisticsJobUseCaseProvider) {
    this.lessonStatisticsJobUseCaseProvider = lessonStatisticsJobUseCaseProvider;
  }

  public static MembersInjector<LessonStatisticJobWorker> create(
      Provider<LessonStatisticsJobUseCase> lessonStatisticsJobUseCaseProvider) {
    return new LessonStatisticJobWorker_MembersInjector(lessonStatisticsJobUseCaseProvider);
  }

  @Override
  public void injectMembers(LessonStatisticJobWorker instance) {
    injectLessonStatisticsJobUseCase(instance, lessonStatisticsJobUseCaseProvider.get());
  }

  public static void injectLessonStatisticsJobUseCase(
      LessonStatisticJobWorker instance, LessonStatisticsJobUseCase lessonStatisticsJobUseCase) {
    // Plain field write from the same package, so the worker's field cannot be private; a
    // component that already holds a use case can call this directly.
    instance.lessonStatisticsJobUseCase = lessonStatisticsJobUseCase;
  }
}

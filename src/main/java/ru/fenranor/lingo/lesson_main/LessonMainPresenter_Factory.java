/*
 * Creates LessonMainPresenter instances, each from a LessonMainUseCase taken from the stored
 * provider. get asks the provider again and builds a new presenter on every call, so the factory
 * itself keeps no instance. newInstance builds a presenter from a use case supplied directly.
 */
package ru.fenranor.lingo.lesson_main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_main.usecase.LessonMainUseCase;

public final class LessonMainPresenter_Factory implements Factory<LessonMainPresenter> {
  private final Provider<LessonMainUseCase> lessonMainUseCaseProvider;

  public LessonMainPresenter_Factory(Provider<LessonMainUseCase> lessonMainUseCaseProvider) {
    this.lessonMainUseCaseProvider = lessonMainUseCaseProvider;
  }

  @Override
  public LessonMainPresenter get() {
    return newInstance(lessonMainUseCaseProvider.get());
  }

  public static LessonMainPresenter_Factory create(
      Provider<LessonMainUseCase> lessonMainUseCaseProvider) {
    return new LessonMainPresenter_Factory(lessonMainUseCaseProvider);
  }

  public static LessonMainPresenter newInstance(LessonMainUseCase lessonMainUseCase) {
    return new LessonMainPresenter(lessonMainUseCase);
  }
}

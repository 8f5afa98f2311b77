/*
 * Creates slides order presenters from a use case provider, either on each get call or directly
 * through the static newInstance.
 */
package ru.fenranor.lingo.lesson_slides_order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonSlidesOrderPresenter_Factory implements Factory<LessonSlidesOrderPresenter> {
  private final Provider<LessonSlidesOrderUseCase> lessonSlidesOrderUseCaseProvider;

  public LessonSlidesOrderPresenter_Factory(
      Provider<LessonSlidesOrderUseCase> lessonSlidesOrderUseCaseProvider) {
    this.lessonSlidesOrderUseCaseProvider = lessonSlidesOrderUseCaseProvider;
  }

  @Override
  public LessonSlidesOrderPresenter get() {
    // Each call builds a new presenter with a use case fetched from the provider. Any caching must
    // come from wrapping this factory, as the slides order component does with DoubleCheck.
    return newInstance(lessonSlidesOrderUseCaseProvider.get());
  }

  public static LessonSlidesOrderPresenter_Factory create(
      Provider<LessonSlidesOrderUseCase> lessonSlidesOrderUseCaseProvider) {
    return new LessonSlidesOrderPresenter_Factory(lessonSlidesOrderUseCaseProvider);
  }

  public static LessonSlidesOrderPresenter newInstance(
      LessonSlidesOrderUseCase lessonSlidesOrderUseCase) {
    return new LessonSlidesOrderPresenter(lessonSlidesOrderUseCase);
  }
}

/*
 * Creates slides order use cases backed by a preferences slides order source, taken either from a
 * provider or passed to the static newInstance.
 */
package ru.fenranor.lingo.lesson_slides_order;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSource;

public final class LessonSlidesOrderUseCase_Factory implements Factory<LessonSlidesOrderUseCase> {
  private final Provider<PreferencesSlidesOrderSource> preferencesSlidesOrderSourceProvider;

  public LessonSlidesOrderUseCase_Factory(
      Provider<PreferencesSlidesOrderSource> preferencesSlidesOrderSourceProvider) {
    this.preferencesSlidesOrderSourceProvider = preferencesSlidesOrderSourceProvider;
  }

  @Override
  public LessonSlidesOrderUseCase get() {
    // There is no caching here: every get makes a new use case, and it receives whatever source
    // the provider returns at that moment.
    return newInstance(preferencesSlidesOrderSourceProvider.get());
  }

  public static LessonSlidesOrderUseCase_Factory create(
      Provider<PreferencesSlidesOrderSource> preferencesSlidesOrderSourceProvider) {
    return new LessonSlidesOrderUseCase_Factory(preferencesSlidesOrderSourceProvider);
  }

  /**
   * Lets callers that already hold a source build the use case without a provider.
   */
  public static LessonSlidesOrderUseCase newInstance(
      PreferencesSlidesOrderSource preferencesSlidesOrderSource) {
    return new LessonSlidesOrderUseCase(preferencesSlidesOrderSource);
  }
}

/*
 * Creates LessonStatisticsContentUseCase instances wired to a PreferencesDictionaryLanguageSource.
 * The source comes from a Provider held for the factory's lifetime. Each get() calls that provider
 * once and forwards the result to newInstance, so whether sources are shared depends on how the
 * provider is scoped.
 */
package ru.fenranor.lingo.lesson_statistics_content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;

public final class LessonStatisticsContentUseCase_Factory implements Factory<LessonStatisticsContentUseCase> {
  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  public LessonStatisticsContentUseCase_Factory(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
  }

  @Override
  public LessonStatisticsContentUseCase get() {
    return newInstance(preferencesDictionaryLanguageSourceProvider.get());
  }

  public static LessonStatisticsContentUseCase_Factory create(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    return new LessonStatisticsContentUseCase_Factory(
        preferencesDictionaryLanguageSourceProvider);
  }

  /**
   * A plain constructor call that needs no Provider, for callers that already hold a source.
   */
  public static LessonStatisticsContentUseCase newInstance(
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource) {
    return new LessonStatisticsContentUseCase(preferencesDictionaryLanguageSource);
  }
}

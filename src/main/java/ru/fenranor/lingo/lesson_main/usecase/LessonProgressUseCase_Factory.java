/*
 * Creates LessonProgressUseCase instances from three providers: the user lookup use case, the
 * dictionary language preference source and the lesson types count source. Each get() pulls one
 * value from each provider and hands them to the constructor.
 */
package ru.fenranor.lingo.lesson_main.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class LessonProgressUseCase_Factory implements Factory<LessonProgressUseCase> {
  private final Provider<GetDBUserUseCase> dbUserUseCaseProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<LessonTypesCountSource> lessonTypesCountSourceProvider;

  public LessonProgressUseCase_Factory(Provider<GetDBUserUseCase> dbUserUseCaseProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<LessonTypesCountSource> lessonTypesCountSourceProvider) {
    this.dbUserUseCaseProvider = dbUserUseCaseProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.lessonTypesCountSourceProvider = lessonTypesCountSourceProvider;
  }

  public static LessonProgressUseCase_Factory create(
      Provider<GetDBUserUseCase> dbUserUseCaseProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<LessonTypesCountSource> lessonTypesCountSourceProvider) {
    return new LessonProgressUseCase_Factory(dbUserUseCaseProvider, preferencesDictionaryLanguageSourceProvider, lessonTypesCountSourceProvider);
  }

  /**
   * Builds the use case directly from ready instances. The argument order matches the constructor:
   * user use case, dictionary language source, types count source.
   */
  public static LessonProgressUseCase newInstance(GetDBUserUseCase dbUserUseCase,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      LessonTypesCountSource lessonTypesCountSource) {
    return new LessonProgressUseCase(dbUserUseCase, preferencesDictionaryLanguageSource, lessonTypesCountSource);
  }

  @Override
  public LessonProgressUseCase get() {
    // Each call to get() pulls new values from all three providers. It does not reuse values from
    // an earlier call.
    return newInstance(dbUserUseCaseProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), lessonTypesCountSourceProvider.get());
  }
}

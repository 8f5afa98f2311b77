package ru.fenranor.lingo.lesson_main.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_main.source.DBSlidesSource;
import ru.fenranor.lingo.lesson_main.source.LessonTimeSource;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

/**
 * Creates LessonMainUseCase instances from six providers. These cover lesson progress, database
 * slides, lesson time, and the UI language, slide order and dictionary language preferences. Each
 * get() asks every provider for one value and passes them to the constructor in a fixed order.
 * Whether those values are shared or new per call depends on how each provider is bound.
 */
public final class LessonMainUseCase_Factory implements Factory<LessonMainUseCase> {
  private final Provider<LessonProgressUseCase> lessonProgressUseCaseProvider;

  private final Provider<DBSlidesSource> dbSlidesSourceProvider;

  private final Provider<LessonTimeSource> lessonTimeSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<PreferencesSlidesOrderSource> preferencesSlidesOrderSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  /**
   * The providers are only stored here; no value is requested until get() is called.
   */
  public LessonMainUseCase_Factory(Provider<LessonProgressUseCase> lessonProgressUseCaseProvider,
      Provider<DBSlidesSource> dbSlidesSourceProvider,
      Provider<LessonTimeSource> lessonTimeSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesSlidesOrderSource> preferencesSlidesOrderSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    this.lessonProgressUseCaseProvider = lessonProgressUseCaseProvider;
    this.dbSlidesSourceProvider = dbSlidesSourceProvider;
    this.lessonTimeSourceProvider = lessonTimeSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.preferencesSlidesOrderSourceProvider = preferencesSlidesOrderSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
  }

  /**
   * Static equivalent of the constructor. The argument order is the same as the field order above.
   */
  public static LessonMainUseCase_Factory create(
      Provider<LessonProgressUseCase> lessonProgressUseCaseProvider,
      Provider<DBSlidesSource> dbSlidesSourceProvider,
      Provider<LessonTimeSource> lessonTimeSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesSlidesOrderSource> preferencesSlidesOrderSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    return new LessonMainUseCase_Factory(lessonProgressUseCaseProvider, dbSlidesSourceProvider, lessonTimeSourceProvider, preferencesUILanguageSourceProvider, preferencesSlidesOrderSourceProvider, preferencesDictionaryLanguageSourceProvider);
  }

  /**
   * Skips the providers entirely and builds the use case from instances the caller already has.
   * The arguments keep the same order as the LessonMainUseCase constructor's parameters.
   */
  public static LessonMainUseCase newInstance(LessonProgressUseCase lessonProgressUseCase,
      DBSlidesSource dbSlidesSource, LessonTimeSource lessonTimeSource,
      PreferencesUILanguageSource preferencesUILanguageSource,
      PreferencesSlidesOrderSource preferencesSlidesOrderSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource) {
    return new LessonMainUseCase(lessonProgressUseCase, dbSlidesSource, lessonTimeSource, preferencesUILanguageSource, preferencesSlidesOrderSource, preferencesDictionaryLanguageSource);
  }

  @Override
  public LessonMainUseCase get() {
    // Calls each provider's get() once, in parameter order, before constructing the use case. A
    // failure in any provider stops construction.
    return newInstance(lessonProgressUseCaseProvider.get(), dbSlidesSourceProvider.get(), lessonTimeSourceProvider.get(), preferencesUILanguageSourceProvider.get(), preferencesSlidesOrderSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get());
  }
}

/*
 * Builds SplashUseCase objects for Dagger from eighteen Providers. Four supply use cases: lesson
 * config, controller login, premium and statistics update. Thirteen supply sources for first run,
 * slides count, several preferences, zip unpacking and its status, database setup and languages,
 * reminders, onboarding and image cache clearing. The last supplies a plain String bound as
 * curLanguage. The constructor and create() only store the Providers. get() resolves every one of
 * them and passes the results to newInstance(), which calls the SplashUseCase constructor. The
 * four use cases take further dependencies of their own, so one get() here can build a deeper tree
 * of objects.
 */
package ru.fenranor.lingo.splash.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSource;
import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.splash.source.ClearImageCacheSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.FirstRunSource;
import ru.fenranor.lingo.splash.source.InitDBSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.SlidesCountSource;
import ru.fenranor.lingo.splash.source.UnpackZipSource;
import ru.fenranor.lingo.splash.source.UnpackZipStatusSource;

public final class SplashUseCase_Factory implements Factory<SplashUseCase> {
  /**
   * The four use-case Providers come first and match the first four constructor parameters. Each
   * use case resolves its own dependencies when its Provider is asked.
   */
  private final Provider<LessonConfigUseCase> lessonConfigUseCaseProvider;

  private final Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

  private final Provider<PremiumUseCase> premiumUseCaseProvider;

  private final Provider<UpdateStatisticsUseCase> updateStatisticsUseCaseProvider;

  private final Provider<FirstRunSource> firstRunSourceProvider;

  private final Provider<SlidesCountSource> slidesCountSourceProvider;

  private final Provider<PreferencesUpdatedSource> preferencesUpdatedSourceProvider;

  /**
   * ControllerLoginUseCase and GetDBUserUseCase also take PreferencesUserSource. Whether they
   * share one object or get several depends on how its Provider is scoped.
   */
  private final Provider<PreferencesUserSource> preferencesUserSourceProvider;

  private final Provider<UnpackZipSource> unpackZipSourceProvider;

  /**
   * Its values may come from UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory, whose module
   * method yields this type. UnpackZipSource, in the previous field, is a different type.
   */
  private final Provider<UnpackZipStatusSource> unpackZipStatusSourceProvider;

  private final Provider<InitDBSource> initDBSourceProvider;

  private final Provider<DBLanguagesSource> dBLanguagesSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUiLanguageSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  /**
   * The remind and onboarding sources are imported from the remind and on_boarding_level packages.
   * They are the only dependencies here that come from outside the splash packages.
   */
  private final Provider<PreferencesRemindSource> preferencesRemindSourceProvider;

  private final Provider<OnBoardingPassedSource> onBoardingPassedSourceProvider;

  private final Provider<ClearImageCacheSource> clearImageCacheSourceProvider;

  /**
   * Unlike the other dependencies, curLanguage is a String value read from its Provider at each
   * get(). A change seen by that Provider therefore affects only SplashUseCase objects built
   * afterwards.
   */
  private final Provider<String> curLanguageProvider;

  /**
   * Only stores the eighteen Providers and calls none of them, so building this factory touches no
   * source.
   */
  public SplashUseCase_Factory(Provider<LessonConfigUseCase> lessonConfigUseCaseProvider,
      Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider,
      Provider<PremiumUseCase> premiumUseCaseProvider,
      Provider<UpdateStatisticsUseCase> updateStatisticsUseCaseProvider,
      Provider<FirstRunSource> firstRunSourceProvider,
      Provider<SlidesCountSource> slidesCountSourceProvider,
      Provider<PreferencesUpdatedSource> preferencesUpdatedSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<UnpackZipSource> unpackZipSourceProvider,
      Provider<UnpackZipStatusSource> unpackZipStatusSourceProvider,
      Provider<InitDBSource> initDBSourceProvider, Provider<DBLanguagesSource> dBLanguagesSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUiLanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider,
      Provider<OnBoardingPassedSource> onBoardingPassedSourceProvider,
      Provider<ClearImageCacheSource> clearImageCacheSourceProvider,
      Provider<String> curLanguageProvider) {
    this.lessonConfigUseCaseProvider = lessonConfigUseCaseProvider;
    this.controllerLoginUseCaseProvider = controllerLoginUseCaseProvider;
    this.premiumUseCaseProvider = premiumUseCaseProvider;
    this.updateStatisticsUseCaseProvider = updateStatisticsUseCaseProvider;
    this.firstRunSourceProvider = firstRunSourceProvider;
    this.slidesCountSourceProvider = slidesCountSourceProvider;
    this.preferencesUpdatedSourceProvider = preferencesUpdatedSourceProvider;
    this.preferencesUserSourceProvider = preferencesUserSourceProvider;
    this.unpackZipSourceProvider = unpackZipSourceProvider;
    this.unpackZipStatusSourceProvider = unpackZipStatusSourceProvider;
    this.initDBSourceProvider = initDBSourceProvider;
    this.dBLanguagesSourceProvider = dBLanguagesSourceProvider;
    this.preferencesUiLanguageSourceProvider = preferencesUiLanguageSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesRemindSourceProvider = preferencesRemindSourceProvider;
    this.onBoardingPassedSourceProvider = onBoardingPassedSourceProvider;
    this.clearImageCacheSourceProvider = clearImageCacheSourceProvider;
    this.curLanguageProvider = curLanguageProvider;
  }

  @Override
  public SplashUseCase get() {
    // Calls get() on all eighteen Providers each time, left to right in field order, and the
    // resulting SplashUseCase is new per call. If any Provider throws, the objects already
    // resolved are dropped and nothing is constructed.
    return newInstance(lessonConfigUseCaseProvider.get(), controllerLoginUseCaseProvider.get(), premiumUseCaseProvider.get(), updateStatisticsUseCaseProvider.get(), firstRunSourceProvider.get(), slidesCountSourceProvider.get(), preferencesUpdatedSourceProvider.get(), preferencesUserSourceProvider.get(), unpackZipSourceProvider.get(), unpackZipStatusSourceProvider.get(), initDBSourceProvider.get(), dBLanguagesSourceProvider.get(), preferencesUiLanguageSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), preferencesRemindSourceProvider.get(), onBoardingPassedSourceProvider.get(), clearImageCacheSourceProvider.get(), curLanguageProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It does no null checks,
   * so a missing Provider surfaces as a NullPointerException only when get() runs.
   */
  public static SplashUseCase_Factory create(
      Provider<LessonConfigUseCase> lessonConfigUseCaseProvider,
      Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider,
      Provider<PremiumUseCase> premiumUseCaseProvider,
      Provider<UpdateStatisticsUseCase> updateStatisticsUseCaseProvider,
      Provider<FirstRunSource> firstRunSourceProvider,
      Provider<SlidesCountSource> slidesCountSourceProvider,
      Provider<PreferencesUpdatedSource> preferencesUpdatedSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider,
      Provider<UnpackZipSource> unpackZipSourceProvider,
      Provider<UnpackZipStatusSource> unpackZipStatusSourceProvider,
      Provider<InitDBSource> initDBSourceProvider, Provider<DBLanguagesSource> dBLanguagesSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUiLanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider,
      Provider<OnBoardingPassedSource> onBoardingPassedSourceProvider,
      Provider<ClearImageCacheSource> clearImageCacheSourceProvider,
      Provider<String> curLanguageProvider) {
    return new SplashUseCase_Factory(lessonConfigUseCaseProvider, controllerLoginUseCaseProvider, premiumUseCaseProvider, updateStatisticsUseCaseProvider, firstRunSourceProvider, slidesCountSourceProvider, preferencesUpdatedSourceProvider, preferencesUserSourceProvider, unpackZipSourceProvider, unpackZipStatusSourceProvider, initDBSourceProvider, dBLanguagesSourceProvider, preferencesUiLanguageSourceProvider, preferencesDictionaryLanguageSourceProvider, preferencesRemindSourceProvider, onBoardingPassedSourceProvider, clearImageCacheSourceProvider, curLanguageProvider);
  }

  /**
   * Builds directly from resolved objects and passes them to SplashUseCase in the same order, for
   * callers that already hold all eighteen values. It applies no checks of its own, so a null
   * curLanguage or a null source reaches the constructor unchanged.
   */
  public static SplashUseCase newInstance(LessonConfigUseCase lessonConfigUseCase,
      ControllerLoginUseCase controllerLoginUseCase, PremiumUseCase premiumUseCase,
      UpdateStatisticsUseCase updateStatisticsUseCase, FirstRunSource firstRunSource,
      SlidesCountSource slidesCountSource,
      PreferencesUpdatedSource preferencesUpdatedSource,
      PreferencesUserSource preferencesUserSource, UnpackZipSource unpackZipSource,
      UnpackZipStatusSource unpackZipStatusSource, InitDBSource initDBSource,
      DBLanguagesSource dBLanguagesSource,
      PreferencesUILanguageSource preferencesUiLanguageSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesRemindSource preferencesRemindSource,
      OnBoardingPassedSource onBoardingPassedSource,
      ClearImageCacheSource clearImageCacheSource, String curLanguage) {
    return new SplashUseCase(lessonConfigUseCase, controllerLoginUseCase, premiumUseCase, updateStatisticsUseCase, firstRunSource, slidesCountSource, preferencesUpdatedSource, preferencesUserSource, unpackZipSource, unpackZipStatusSource, initDBSource, dBLanguagesSource, preferencesUiLanguageSource, preferencesDictionaryLanguageSource, preferencesRemindSource, onBoardingPassedSource, clearImageCacheSource, curLanguage);
  }
}

/*
 * Builds LessonCategoriesUseCase objects from five dependencies: the user use case, the UI
 * language preference source, the database categories source, the categories content source and
 * the playlist count source. The constructor and create only store the providers, and nothing is
 * resolved until get. get pulls one value from each provider and hands them to newInstance in
 * constructor order. newInstance can also be called directly with ready objects.
 */
package ru.fenranor.lingo.lesson_categories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSource;
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSource;
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class LessonCategoriesUseCase_Factory implements Factory<LessonCategoriesUseCase> {

  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<DBLessonCategoriesGetSource> dbLessonCategoriesGetSourceProvider;

  private final Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider;

  private final Provider<CategoryPlaylistCountSource> categoryPlaylistCountSourceProvider;

  public LessonCategoriesUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<DBLessonCategoriesGetSource> dbLessonCategoriesGetSourceProvider,
      Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider,
      Provider<CategoryPlaylistCountSource> categoryPlaylistCountSourceProvider) {
    // Providers are stored as given, so a null provider only fails when get calls it.
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.dbLessonCategoriesGetSourceProvider = dbLessonCategoriesGetSourceProvider;
    this.lessonCategoriesContentSourceProvider = lessonCategoriesContentSourceProvider;
    this.categoryPlaylistCountSourceProvider = categoryPlaylistCountSourceProvider;
  }

  public static LessonCategoriesUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<DBLessonCategoriesGetSource> dbLessonCategoriesGetSourceProvider,
      Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider,
      Provider<CategoryPlaylistCountSource> categoryPlaylistCountSourceProvider) {
    // This does the same as the constructor, and its argument order must match the constructor's.
    return new LessonCategoriesUseCase_Factory(getDBUserUseCaseProvider,
        preferencesUILanguageSourceProvider, dbLessonCategoriesGetSourceProvider,
        lessonCategoriesContentSourceProvider, categoryPlaylistCountSourceProvider);
  }

  public static LessonCategoriesUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      PreferencesUILanguageSource preferencesUILanguageSource,
      DBLessonCategoriesGetSource dbLessonCategoriesGetSource,
      LessonCategoriesContentSource lessonCategoriesContentSource,
      CategoryPlaylistCountSource categoryPlaylistCountSource) {
    // Arguments are passed by position. Since all five types differ, a wrong order fails to
    // compile rather than wiring the wrong source.
    return new LessonCategoriesUseCase(getDBUserUseCase, preferencesUILanguageSource, dbLessonCategoriesGetSource, lessonCategoriesContentSource, categoryPlaylistCountSource);
  }

  @Override
  public LessonCategoriesUseCase get() {
    // Providers are read in field order on every call, and every call builds a new use case.
    // Whether the sources themselves are shared depends on what each provider returns.
    return newInstance(getDBUserUseCaseProvider.get(), preferencesUILanguageSourceProvider.get(), dbLessonCategoriesGetSourceProvider.get(), lessonCategoriesContentSourceProvider.get(), categoryPlaylistCountSourceProvider.get());
  }
}

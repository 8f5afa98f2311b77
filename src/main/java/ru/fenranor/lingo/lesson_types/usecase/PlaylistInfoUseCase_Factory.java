/*
 * Dagger Factory for PlaylistInfoUseCase, wiring in five dependencies: the GetDBUserUseCase, the
 * UI and dictionary language preference sources, a PlaylistInfoSource and a GradeSource. The
 * constructor and create() only store the Providers; nothing is resolved until get(), which asks
 * each Provider for a value and hands the five results to newInstance(). newInstance() is a plain
 * constructor call, usable where the dependencies are already in hand.
 */
package ru.fenranor.lingo.lesson_types.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_types.source.GradeSource;
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class PlaylistInfoUseCase_Factory implements Factory<PlaylistInfoUseCase> {
  /**
   * Each field holds a Provider rather than a value; this Factory never caches what the Providers
   * return.
   */
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<PlaylistInfoSource> playlistInfoSourceProvider;

  private final Provider<GradeSource> gradeSourceProvider;

  public PlaylistInfoUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PlaylistInfoSource> playlistInfoSourceProvider,
      Provider<GradeSource> gradeSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.playlistInfoSourceProvider = playlistInfoSourceProvider;
    this.gradeSourceProvider = gradeSourceProvider;
  }

  public static PlaylistInfoUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PlaylistInfoSource> playlistInfoSourceProvider,
      Provider<GradeSource> gradeSourceProvider) {
    return new PlaylistInfoUseCase_Factory(getDBUserUseCaseProvider, preferencesUILanguageSourceProvider, preferencesDictionaryLanguageSourceProvider, playlistInfoSourceProvider, gradeSourceProvider);
  }

  /**
   * Parameters are passed positionally in the constructor's order, and get() and create() follow
   * that same order, so adding a dependency means changing all three together.
   */
  public static PlaylistInfoUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      PreferencesUILanguageSource preferencesUILanguageSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PlaylistInfoSource playlistInfoSource, GradeSource gradeSource) {
    return new PlaylistInfoUseCase(getDBUserUseCase, preferencesUILanguageSource, preferencesDictionaryLanguageSource, playlistInfoSource, gradeSource);
  }

  @Override
  public PlaylistInfoUseCase get() {
    // The Providers are queried left to right, getDBUserUseCaseProvider first, on every call, and
    // each call builds a new PlaylistInfoUseCase.
    return newInstance(getDBUserUseCaseProvider.get(), preferencesUILanguageSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), playlistInfoSourceProvider.get(), gradeSourceProvider.get());
  }
}

/*
 * Creates LessonPlaylistsUseCase instances from five providers: the user lookup use case, the UI
 * language preference, the category name source, the playlists source and the content update time
 * preference. Each get() asks every provider for one value and passes the values to the
 * constructor in a fixed order. No instance is cached here, so repeated calls build new use cases.
 */
package ru.fenranor.lingo.lesson_playlists;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource;
import ru.fenranor.lingo.lesson_playlists.source.CategoryNameSource;
import ru.fenranor.lingo.lesson_playlists.source.PlaylistsSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class LessonPlaylistsUseCase_Factory implements Factory<LessonPlaylistsUseCase> {
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<CategoryNameSource> categoryNameSourceProvider;

  private final Provider<PlaylistsSource> playlistsSourceProvider;

  private final Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider;

  /**
   * The providers are only stored; nothing is resolved until get() is called.
   */
  public LessonPlaylistsUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<CategoryNameSource> categoryNameSourceProvider,
      Provider<PlaylistsSource> playlistsSourceProvider,
      Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.categoryNameSourceProvider = categoryNameSourceProvider;
    this.playlistsSourceProvider = playlistsSourceProvider;
    this.preferencesUpdateTimeSourceProvider = preferencesUpdateTimeSourceProvider;
  }

  public static LessonPlaylistsUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<CategoryNameSource> categoryNameSourceProvider,
      Provider<PlaylistsSource> playlistsSourceProvider,
      Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider) {
    return new LessonPlaylistsUseCase_Factory(getDBUserUseCaseProvider, preferencesUILanguageSourceProvider, categoryNameSourceProvider, playlistsSourceProvider, preferencesUpdateTimeSourceProvider);
  }

  /**
   * Builds the use case from ready instances. The arguments must follow the constructor's order:
   * user use case, UI language, category name, playlists, update time.
   */
  public static LessonPlaylistsUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      PreferencesUILanguageSource preferencesUILanguageSource,
      CategoryNameSource categoryNameSource, PlaylistsSource playlistsSource,
      PreferencesUpdateTimeSource preferencesUpdateTimeSource) {
    return new LessonPlaylistsUseCase(getDBUserUseCase, preferencesUILanguageSource, categoryNameSource, playlistsSource, preferencesUpdateTimeSource);
  }

  @Override
  public LessonPlaylistsUseCase get() {
    // If any provider fails, no use case is built.
    return newInstance(getDBUserUseCaseProvider.get(), preferencesUILanguageSourceProvider.get(), categoryNameSourceProvider.get(), playlistsSourceProvider.get(), preferencesUpdateTimeSourceProvider.get());
  }
}

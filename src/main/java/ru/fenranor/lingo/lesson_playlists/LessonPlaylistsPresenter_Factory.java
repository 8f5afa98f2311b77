/*
 * Creates LessonPlaylistsPresenter instances from a single use case provider. Each get() takes one
 * use case from the provider and passes it to the presenter's constructor.
 */
package ru.fenranor.lingo.lesson_playlists;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonPlaylistsPresenter_Factory implements Factory<LessonPlaylistsPresenter> {
  private final Provider<LessonPlaylistsUseCase> lessonPlaylistsUseCaseProvider;

  public LessonPlaylistsPresenter_Factory(
      Provider<LessonPlaylistsUseCase> lessonPlaylistsUseCaseProvider) {
    this.lessonPlaylistsUseCaseProvider = lessonPlaylistsUseCaseProvider;
  }

  public static LessonPlaylistsPresenter_Factory create(
      Provider<LessonPlaylistsUseCase> lessonPlaylistsUseCaseProvider) {
    return new LessonPlaylistsPresenter_Factory(lessonPlaylistsUseCaseProvider);
  }

  /**
   * Builds the presenter from a use case the caller already has, bypassing the provider.
   */
  public static LessonPlaylistsPresenter newInstance(
      LessonPlaylistsUseCase lessonPlaylistsUseCase) {
    return new LessonPlaylistsPresenter(lessonPlaylistsUseCase);
  }

  @Override
  public LessonPlaylistsPresenter get() {
    return newInstance(lessonPlaylistsUseCaseProvider.get());
  }
}

/*
 * Builds LessonTypesPresenter from three use cases. The constructor only stores the providers.
 * get() pulls one use case from each provider on every call and passes them to newInstance in
 * constructor order: playlist info, test timestamp, dictionary id. Each get() therefore yields a
 * new presenter unless the surrounding component scopes it. create wires the factory from
 * providers, and newInstance builds a presenter from ready-made use cases without any provider.
 */
package ru.fenranor.lingo.lesson_types;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_types.usecase.GetDictIdUseCase;
import ru.fenranor.lingo.lesson_types.usecase.PlaylistInfoUseCase;
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase;

public final class LessonTypesPresenter_Factory implements Factory<LessonTypesPresenter> {
  private final Provider<PlaylistInfoUseCase> playlistInfoUseCaseProvider;

  private final Provider<TestTimestampUseCase> testTimestampUseCaseProvider;

  private final Provider<GetDictIdUseCase> getDictIdUseCaseProvider;

  public LessonTypesPresenter_Factory(
      Provider<PlaylistInfoUseCase> playlistInfoUseCaseProvider,
      Provider<TestTimestampUseCase> testTimestampUseCaseProvider,
      Provider<GetDictIdUseCase> getDictIdUseCaseProvider) {
    this.playlistInfoUseCaseProvider = playlistInfoUseCaseProvider;
    this.testTimestampUseCaseProvider = testTimestampUseCaseProvider;
    this.getDictIdUseCaseProvider = getDictIdUseCaseProvider;
  }

  @Override
  public LessonTypesPresenter get() {
    // The providers are read here rather than in the constructor, so the dependencies are resolved
    // only when a presenter is actually requested.
    return newInstance(playlistInfoUseCaseProvider.get(), testTimestampUseCaseProvider.get(), getDictIdUseCaseProvider.get());
  }

  public static LessonTypesPresenter_Factory create(
      Provider<PlaylistInfoUseCase> playlistInfoUseCaseProvider,
      Provider<TestTimestampUseCase> testTimestampUseCaseProvider,
      Provider<GetDictIdUseCase> getDictIdUseCaseProvider) {
    return new LessonTypesPresenter_Factory(playlistInfoUseCaseProvider, testTimestampUseCaseProvider, getDictIdUseCaseProvider);
  }

  public static LessonTypesPresenter newInstance(PlaylistInfoUseCase playlistInfoUseCase,
      TestTimestampUseCase testTimestampUseCase, GetDictIdUseCase getDictIdUseCase) {
    return new LessonTypesPresenter(playlistInfoUseCase, testTimestampUseCase, getDictIdUseCase);
  }
}

/*
 * Supplies ContentUpdateUseCase instances to Dagger by resolving twelve collaborators: a
 * CheckContentUpdateUseCase, a LessonConfigUseCase, three preference sources, two image sources, a
 * database source and four remote sources. The constructor stores one provider per collaborator.
 * get() draws one value from each provider in a fixed order and hands them to newInstance, which
 * calls the use case constructor with the same order. create and newInstance are static shortcuts:
 * the first builds a factory from providers, the second builds the use case from ready instances.
 */
package ru.fenranor.lingo.content_update_job.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSource;
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSource;
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSource;
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSource;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSource;
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase;

public final class ContentUpdateUseCase_Factory implements Factory<ContentUpdateUseCase> {
  private final Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider;

  /**
   * This provider and the PreferencesUpdatedSource provider below have types from the splash
   * package. Building this use case therefore needs bindings for those splash types in the same
   * component.
   */
  private final Provider<LessonConfigUseCase> lessonConfigUseCaseProvider;

  /**
   * CheckContentUpdateUseCase_Factory also takes a PreferencesUpdateTimeSource provider. Whether
   * both use cases receive the same instance is decided by the component's scoping, not here.
   */
  private final Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider;

  private final Provider<PreferencesUpdatedSource> preferencesUpdatedSourceProvider;

  private final Provider<DeleteImagesZipSource> deleteImagesZipSourceProvider;

  private final Provider<UnpackImagesSource> unpackImagesSourceProvider;

  private final Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

  private final Provider<DBMakeUpdateSource> dbMakeUpdateSourceProvider;

  private final Provider<RemoteGetPhrasesSource> remoteGetPhrasesSourceProvider;

  private final Provider<RemoteGetPlaylistsSource> remoteGetPlaylistsSourceProvider;

  private final Provider<RemoteGetSlidesSource> remoteGetSlidesSourceProvider;

  private final Provider<RemoteGetWordsSource> remoteGetWordsSourceProvider;

  /**
   * Parameter order must match get(), create and newInstance. All twelve provider types are
   * distinct, so a swapped pair fails to compile rather than binding the wrong source.
   */
  public ContentUpdateUseCase_Factory(
      Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider,
      Provider<LessonConfigUseCase> lessonConfigUseCaseProvider,
      Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider,
      Provider<PreferencesUpdatedSource> preferencesUpdatedSourceProvider,
      Provider<DeleteImagesZipSource> deleteImagesZipSourceProvider,
      Provider<UnpackImagesSource> unpackImagesSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider,
      Provider<DBMakeUpdateSource> dbMakeUpdateSourceProvider,
      Provider<RemoteGetPhrasesSource> remoteGetPhrasesSourceProvider,
      Provider<RemoteGetPlaylistsSource> remoteGetPlaylistsSourceProvider,
      Provider<RemoteGetSlidesSource> remoteGetSlidesSourceProvider,
      Provider<RemoteGetWordsSource> remoteGetWordsSourceProvider) {
    this.checkContentUpdateUseCaseProvider = checkContentUpdateUseCaseProvider;
    this.lessonConfigUseCaseProvider = lessonConfigUseCaseProvider;
    this.preferencesUpdateTimeSourceProvider = preferencesUpdateTimeSourceProvider;
    this.preferencesUpdatedSourceProvider = preferencesUpdatedSourceProvider;
    this.deleteImagesZipSourceProvider = deleteImagesZipSourceProvider;
    this.unpackImagesSourceProvider = unpackImagesSourceProvider;
    this.preferencesUpdatingStateSourceProvider = preferencesUpdatingStateSourceProvider;
    this.dbMakeUpdateSourceProvider = dbMakeUpdateSourceProvider;
    this.remoteGetPhrasesSourceProvider = remoteGetPhrasesSourceProvider;
    this.remoteGetPlaylistsSourceProvider = remoteGetPlaylistsSourceProvider;
    this.remoteGetSlidesSourceProvider = remoteGetSlidesSourceProvider;
    this.remoteGetWordsSourceProvider = remoteGetWordsSourceProvider;
  }

  @Override
  public ContentUpdateUseCase get() {
    // Every call asks all twelve providers once, in field order. If any provider throws, no use
    // case is returned. If the first provider is backed by CheckContentUpdateUseCase_Factory, that
    // step itself pulls two more sources and builds a fresh check use case.
    return newInstance(checkContentUpdateUseCaseProvider.get(), lessonConfigUseCaseProvider.get(), preferencesUpdateTimeSourceProvider.get(), preferencesUpdatedSourceProvider.get(), deleteImagesZipSourceProvider.get(), unpackImagesSourceProvider.get(), preferencesUpdatingStateSourceProvider.get(), dbMakeUpdateSourceProvider.get(), remoteGetPhrasesSourceProvider.get(), remoteGetPlaylistsSourceProvider.get(), remoteGetSlidesSourceProvider.get(), remoteGetWordsSourceProvider.get());
  }

  /**
   * Takes the same twelve providers in the same order as the constructor and does nothing but
   * forward them.
   */
  public static ContentUpdateUseCase_Factory create(
      javax.inject.Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider, javax.inject.Provider<LessonConfigUseCase> lessonConfigUseCaseProvider, javax.inject.Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider, javax.inject.Provider<PreferencesUpdatedSource> preferencesUpdatedSourceProvider, javax.inject.Provider<DeleteImagesZipSource> deleteImagesZipSourceProvider, javax.inject.Provider<UnpackImagesSource> unpackImagesSourceProvider, javax.inject.Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider, javax.inject.Provider<DBMakeUpdateSource> dbMakeUpdateSourceProvider, javax.inject.Provider<RemoteGetPhrasesSource> remoteGetPhrasesSourceProvider, javax.inject.Provider<RemoteGetPlaylistsSource> remoteGetPlaylistsSourceProvider, javax.inject.Provider<RemoteGetSlidesSource> remoteGetSlidesSourceProvider, javax.inject.Provider<RemoteGetWordsSource> remoteGetWordsSourceProvider) {
    return new ContentUpdateUseCase_Factory(checkContentUpdateUseCaseProvider, lessonConfigUseCaseProvider, preferencesUpdateTimeSourceProvider, preferencesUpdatedSourceProvider, deleteImagesZipSourceProvider, unpackImagesSourceProvider, preferencesUpdatingStateSourceProvider, dbMakeUpdateSourceProvider, remoteGetPhrasesSourceProvider, remoteGetPlaylistsSourceProvider, remoteGetSlidesSourceProvider, remoteGetWordsSourceProvider);
  }

  /**
   * Used by get(), and usable by a caller holding all twelve instances to skip the providers.
   * There are no checks here, and each argument goes straight to the matching constructor slot.
   */
  public static ContentUpdateUseCase newInstance(
      CheckContentUpdateUseCase checkContentUpdateUseCase, LessonConfigUseCase lessonConfigUseCase,
      PreferencesUpdateTimeSource preferencesUpdateTimeSource,
      PreferencesUpdatedSource preferencesUpdatedSource,
      DeleteImagesZipSource deleteImagesZipSource, UnpackImagesSource unpackImagesSource,
      PreferencesUpdatingStateSource preferencesUpdatingStateSource,
      DBMakeUpdateSource dbMakeUpdateSource, RemoteGetPhrasesSource remoteGetPhrasesSource,
      RemoteGetPlaylistsSource remoteGetPlaylistsSource,
      RemoteGetSlidesSource remoteGetSlidesSource, RemoteGetWordsSource remoteGetWordsSource) {
    return new ContentUpdateUseCase(checkContentUpdateUseCase, lessonConfigUseCase, preferencesUpdateTimeSource, preferencesUpdatedSource, deleteImagesZipSource, unpackImagesSource, preferencesUpdatingStateSource, dbMakeUpdateSource, remoteGetPhrasesSource, remoteGetPlaylistsSource, remoteGetSlidesSource, remoteGetWordsSource);
  }
}

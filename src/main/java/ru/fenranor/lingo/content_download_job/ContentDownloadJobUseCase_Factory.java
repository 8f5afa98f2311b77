/*
 * Builds ContentDownloadJobUseCase instances from five Providers, one for each constructor
 * argument. These are the update check use case, content download source, download progress
 * source, download id preferences source and updating state preferences source. create wraps the
 * providers in a factory. get pulls one value from each provider and passes them to newInstance,
 * which calls the constructor. The factory caches nothing, so every get constructs a new use case
 * unless a caching provider wraps the factory.
 */
package ru.fenranor.lingo.content_download_job;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.content_download_job.source.DownloadContentSource;
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSource;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase;

public final class ContentDownloadJobUseCase_Factory implements Factory<ContentDownloadJobUseCase> {
  /**
   * Each provider field is set once in the constructor; the factory holds no other state.
   */
  private final Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider;

  private final Provider<DownloadContentSource> downloadContentSourceProvider;

  private final Provider<DownloadProgressSource> downloadProgressSourceProvider;

  private final Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider;

  private final Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

  public ContentDownloadJobUseCase_Factory(
      Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider,
      Provider<DownloadContentSource> downloadContentSourceProvider,
      Provider<DownloadProgressSource> downloadProgressSourceProvider,
      Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider) {
    this.checkContentUpdateUseCaseProvider = checkContentUpdateUseCaseProvider;
    this.downloadContentSourceProvider = downloadContentSourceProvider;
    this.downloadProgressSourceProvider = downloadProgressSourceProvider;
    this.preferencesDownloadIdSourceProvider = preferencesDownloadIdSourceProvider;
    this.preferencesUpdatingStateSourceProvider = preferencesUpdatingStateSourceProvider;
  }

  @Override
  public ContentDownloadJobUseCase get() {
    // Providers are read in constructor-argument order. Each get here may create fresh
    // dependencies too, depending on how each provider is scoped.
    return newInstance(checkContentUpdateUseCaseProvider.get(), downloadContentSourceProvider.get(), downloadProgressSourceProvider.get(), preferencesDownloadIdSourceProvider.get(), preferencesUpdatingStateSourceProvider.get());
  }

  /**
   * Static entry point for components; it only stores the providers and asks none of them for a
   * value yet.
   */
  public static ContentDownloadJobUseCase_Factory create(
      Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider,
      Provider<DownloadContentSource> downloadContentSourceProvider,
      Provider<DownloadProgressSource> downloadProgressSourceProvider,
      Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider) {
    return new ContentDownloadJobUseCase_Factory(checkContentUpdateUseCaseProvider, downloadContentSourceProvider, downloadProgressSourceProvider, preferencesDownloadIdSourceProvider, preferencesUpdatingStateSourceProvider);
  }

  /**
   * Constructs the use case from values that are already resolved, with no Provider involved, so
   * callers can bypass the factory.
   */
  public static ContentDownloadJobUseCase newInstance(
      CheckContentUpdateUseCase checkContentUpdateUseCase,
      DownloadContentSource downloadContentSource, DownloadProgressSource downloadProgressSource,
      PreferencesDownloadIdSource preferencesDownloadIdSource,
      PreferencesUpdatingStateSource preferencesUpdatingStateSource) {
    return new ContentDownloadJobUseCase(checkContentUpdateUseCase, downloadContentSource, downloadProgressSource, preferencesDownloadIdSource, preferencesUpdatingStateSource);
  }
}

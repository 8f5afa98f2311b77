/*
 * Dagger factory that builds a ContentDownloadUseCase around a PreferencesDownloadIdSource taken
 * from a provider.
 */
package ru.fenranor.lingo.content_download;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource;

public final class ContentDownloadUseCase_Factory implements Factory<ContentDownloadUseCase> {
  private final Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider;

  public ContentDownloadUseCase_Factory(Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider) {
    this.preferencesDownloadIdSourceProvider = preferencesDownloadIdSourceProvider;
  }

  @Override
  public ContentDownloadUseCase get() {
    // Each call resolves the source and constructs a new use case. The content download component
    // wraps this factory in DoubleCheck, so that component sees a single instance.
    return newInstance(preferencesDownloadIdSourceProvider.get());
  }

  public static ContentDownloadUseCase_Factory create(
      Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider) {
    return new ContentDownloadUseCase_Factory(preferencesDownloadIdSourceProvider);
  }

  /**
   * Static entry point for callers that already hold the source, which bypasses the provider.
   */
  public static ContentDownloadUseCase newInstance(
      PreferencesDownloadIdSource preferencesDownloadIdSource) {
    return new ContentDownloadUseCase(preferencesDownloadIdSource);
  }
}

/*
 * Sets the contentDownloadJobUseCase field of a ContentDownloadJobService. injectMembers takes one
 * value from the Provider on each call, so whether instances repeat depends on how that provider
 * is scoped. The static injectContentDownloadJobUseCase lets a component assign a use case it
 * already holds without creating this injector.
 */
package ru.fenranor.lingo.content_download_job;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDownloadJobService_MembersInjector implements MembersInjector<ContentDownloadJobService> {
  private final Provider<ContentDownloadJobUseCase> contentDownloadJobUseCaseProvider;

  public ContentDownloadJobService_MembersInjector(
      Provider<ContentDownloadJobUseCase> contentDownloadJobUseCaseProvider) {
    this.contentDownloadJobUseCaseProvider = contentDownloadJobUseCaseProvider;
  }

  public static MembersInjector<ContentDownloadJobService> create(
      Provider<ContentDownloadJobUseCase> contentDownloadJobUseCaseProvider) {
    return new ContentDownloadJobService_MembersInjector(contentDownloadJobUseCaseProvider);
  }

  @Override
  public void injectMembers(ContentDownloadJobService instance) {
    injectContentDownloadJobUseCase(instance, contentDownloadJobUseCaseProvider.get());
  }

  public static void injectContentDownloadJobUseCase(
      ContentDownloadJobService instance,
      ContentDownloadJobUseCase contentDownloadJobUseCase) {
    // Writes the package-private field directly, replacing any earlier value.
    instance.contentDownloadJobUseCase = contentDownloadJobUseCase;
  }
}

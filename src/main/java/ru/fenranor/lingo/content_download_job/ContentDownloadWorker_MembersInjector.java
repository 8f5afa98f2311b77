/*
 * Fills two fields of a ContentDownloadWorker: contentDownloadJobUseCase and
 * contentDownloadUseCase. The Providers come from the constructor or from create. injectMembers
 * takes one value from each provider and writes it through the matching static injector method.
 * Those static methods also let a component that already holds the values assign them without
 * building this injector.
 */
package ru.fenranor.lingo.content_download_job;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.content_download.ContentDownloadUseCase;

public final class ContentDownloadWorker_MembersInjector implements MembersInjector<ContentDownloadWorker> {
  private final Provider<ContentDownloadJobUseCase> contentDownloadJobUseCaseProvider;

  private final Provider<ContentDownloadUseCase> contentDownloadUseCaseProvider;

  public ContentDownloadWorker_MembersInjector(
      Provider<ContentDownloadJobUseCase> contentDownloadJobUseCaseProvider,
      Provider<ContentDownloadUseCase> contentDownloadUseCaseProvider) {
    this.contentDownloadJobUseCaseProvider = contentDownloadJobUseCaseProvider;
    this.contentDownloadUseCaseProvider = contentDownloadUseCaseProvider;
  }

  public static MembersInjector<ContentDownloadWorker> create(
      Provider<ContentDownloadJobUseCase> contentDownloadJobUseCaseProvider,
      Provider<ContentDownloadUseCase> contentDownloadUseCaseProvider) {
    return new ContentDownloadWorker_MembersInjector(contentDownloadJobUseCaseProvider, contentDownloadUseCaseProvider);
  }

  @Override
  public void injectMembers(ContentDownloadWorker instance) {
    // Each provider's get runs once per injectMembers call, so injecting the same worker twice can
    // replace both fields with new objects if the providers do not cache.
    injectContentDownloadJobUseCase(instance, contentDownloadJobUseCaseProvider.get());
    injectContentDownloadUseCase(instance, contentDownloadUseCaseProvider.get());
  }

  public static void injectContentDownloadJobUseCase(ContentDownloadWorker instance,
      ContentDownloadJobUseCase contentDownloadJobUseCase) {
    instance.contentDownloadJobUseCase = contentDownloadJobUseCase;
  }

  public static void injectContentDownloadUseCase(ContentDownloadWorker instance,
      ContentDownloadUseCase contentDownloadUseCase) {
    instance.contentDownloadUseCase = contentDownloadUseCase;
  }
}

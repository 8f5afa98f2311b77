/*
 * Dagger members injector that fills the contentDownloadUseCase field of a ContentDownloadReceiver
 * from a provider.
 */
package ru.fenranor.lingo.content_download;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDownloadReceiver_MembersInjector implements MembersInjector<ContentDownloadReceiver> {
  private final Provider<ContentDownloadUseCase> contentDownloadUseCaseProvider;

  public ContentDownloadReceiver_MembersInjector(
      Provider<ContentDownloadUseCase> contentDownloadUseCaseProvider) {
    this.contentDownloadUseCaseProvider = contentDownloadUseCaseProvider;
  }

  public static MembersInjector<ContentDownloadReceiver> create(
      Provider<ContentDownloadUseCase> contentDownloadUseCaseProvider) {
    return new ContentDownloadReceiver_MembersInjector(contentDownloadUseCaseProvider);
  }

  @Override
  public void injectMembers(ContentDownloadReceiver instance) {
    // A value is drawn from the provider on every call, so whether receivers share one use case
    // depends on how that provider is scoped.
    injectContentDownloadUseCase(instance, contentDownloadUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and reachable from this package.
   */
  public static void injectContentDownloadUseCase(ContentDownloadReceiver instance,
      ContentDownloadUseCase contentDownloadUseCase) {
    instance.contentDownloadUseCase = contentDownloadUseCase;
  }
}

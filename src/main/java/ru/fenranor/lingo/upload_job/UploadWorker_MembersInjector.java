/*
 * Sets the uploadJobUseCase field of an existing UploadWorker from a provider, or directly through
 * the static method. The direct field write requires that field to stay non-private.
 */
package ru.fenranor.lingo.upload_job;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadWorker_MembersInjector implements MembersInjector<UploadWorker> {
  private final Provider<UploadJobUseCase> uploadJobUseCaseProvider;

  public UploadWorker_MembersInjector(Provider<UploadJobUseCase> uploadJobUseCaseProvider) {
    this.uploadJobUseCaseProvider = uploadJobUseCaseProvider;
  }

  public static MembersInjector<UploadWorker> create(
      Provider<UploadJobUseCase> uploadJobUseCaseProvider) {
    return new UploadWorker_MembersInjector(uploadJobUseCaseProvider);
  }

  /**
   * Asks the provider for a use case per worker injected; whether workers share it depends on that
   * provider.
   */
  @Override
  public void injectMembers(UploadWorker instance) {
    injectUploadJobUseCase(instance, uploadJobUseCaseProvider.get());
  }

  public static void injectUploadJobUseCase(UploadWorker instance,
      UploadJobUseCase uploadJobUseCase) {
    instance.uploadJobUseCase = uploadJobUseCase;
  }
}

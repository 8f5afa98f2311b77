/*
 * Sets the uploadJobUseCase field of an existing UploadJobService, either from its provider or,
 * through the static method, from a value the caller already has. The field is written directly,
 * so it must not be private.
 */
package ru.fenranor.lingo.upload_job;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadJobService_MembersInjector implements MembersInjector<UploadJobService> {
  private final Provider<UploadJobUseCase> uploadJobUseCaseProvider;

  public UploadJobService_MembersInjector(Provider<UploadJobUseCase> uploadJobUseCaseProvider) {
    this.uploadJobUseCaseProvider = uploadJobUseCaseProvider;
  }

  public static MembersInjector<UploadJobService> create(
      Provider<UploadJobUseCase> uploadJobUseCaseProvider) {
    return new UploadJobService_MembersInjector(uploadJobUseCaseProvider);
  }

  /**
   * Takes one use case from the provider per service injected; sharing depends on that provider.
   */
  @Override
  public void injectMembers(UploadJobService instance) {
    injectUploadJobUseCase(instance, uploadJobUseCaseProvider.get());
  }

  public static void injectUploadJobUseCase(UploadJobService instance,
      UploadJobUseCase uploadJobUseCase) {
    instance.uploadJobUseCase = uploadJobUseCase;
  }
}

/*
 * Creates UploadPresenter objects from a provider of UploadUseCase. get() asks that provider for a
 * use case on every call and passes it to newInstance. Whether presenters share one use case
 * depends on how the provider is scoped.
 */
package ru.fenranor.lingo.upload_avatar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPresenter_Factory implements Factory<UploadPresenter> {
  private final Provider<UploadUseCase> uploadUseCaseProvider;

  public UploadPresenter_Factory(Provider<UploadUseCase> uploadUseCaseProvider) {
    this.uploadUseCaseProvider = uploadUseCaseProvider;
  }

  @Override
  public UploadPresenter get() {
    return newInstance(uploadUseCaseProvider.get());
  }

  public static UploadPresenter_Factory create(Provider<UploadUseCase> uploadUseCaseProvider) {
    return new UploadPresenter_Factory(uploadUseCaseProvider);
  }

  /**
   * Takes an already resolved use case, for callers that hold an instance rather than a provider.
   */
  public static UploadPresenter newInstance(UploadUseCase uploadUseCase) {
    return new UploadPresenter(uploadUseCase);
  }
}

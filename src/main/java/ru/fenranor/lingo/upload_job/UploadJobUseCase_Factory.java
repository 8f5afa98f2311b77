/*
 * Constructs UploadJobUseCase from a GetDBUserUseCase and an UploadUserAvatarSource. The instance
 * get path resolves both dependencies from their providers, in that order, and then calls the
 * constructor. The static newInstance lets a caller that already holds both objects build the use
 * case without any providers.
 */
package ru.fenranor.lingo.upload_job;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSource;

public final class UploadJobUseCase_Factory implements Factory<UploadJobUseCase> {
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<UploadUserAvatarSource> uploadUserAvatarSourceProvider;

  public UploadJobUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<UploadUserAvatarSource> uploadUserAvatarSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.uploadUserAvatarSourceProvider = uploadUserAvatarSourceProvider;
  }

  /**
   * Makes a new UploadJobUseCase on every call. In DaggerUploadJobComponent this factory is
   * wrapped in DoubleCheck, which limits it to one instance per component.
   */
  @Override
  public UploadJobUseCase get() {
    return newInstance(getDBUserUseCaseProvider.get(), uploadUserAvatarSourceProvider.get());
  }

  public static UploadJobUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<UploadUserAvatarSource> uploadUserAvatarSourceProvider) {
    return new UploadJobUseCase_Factory(getDBUserUseCaseProvider, uploadUserAvatarSourceProvider);
  }

  public static UploadJobUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      UploadUserAvatarSource uploadUserAvatarSource) {
    return new UploadJobUseCase(getDBUserUseCase, uploadUserAvatarSource);
  }
}

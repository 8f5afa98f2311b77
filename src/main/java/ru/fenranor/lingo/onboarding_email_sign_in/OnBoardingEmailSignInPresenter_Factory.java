/*
 * Supplies presenters built from two use cases, each taken from its own Provider. get fetches both
 * use cases again on every call and passes them to newInstance. create only wraps the providers,
 * and newInstance lets a caller that already holds the use cases build a presenter without any
 * provider.
 */
package ru.fenranor.lingo.onboarding_email_sign_in;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase;
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase;

public final class OnBoardingEmailSignInPresenter_Factory implements Factory<OnBoardingEmailSignInPresenter> {
  private final Provider<EMailSignInUseCase> eMailSignInUseCaseProvider;

  private final Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider;

  public OnBoardingEmailSignInPresenter_Factory(
      Provider<EMailSignInUseCase> eMailSignInUseCaseProvider,
      Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider) {
    this.eMailSignInUseCaseProvider = eMailSignInUseCaseProvider;
    this.restorePasswordUseCaseProvider = restorePasswordUseCaseProvider;
  }

  @Override
  public OnBoardingEmailSignInPresenter get() {
    // The sign-in use case is fetched first and the restore-password use case second. Their order
    // in the constructor call must match the constructor's parameters.
    return newInstance(eMailSignInUseCaseProvider.get(), restorePasswordUseCaseProvider.get());
  }

  public static OnBoardingEmailSignInPresenter_Factory create(
      Provider<EMailSignInUseCase> eMailSignInUseCaseProvider,
      Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider) {
    return new OnBoardingEmailSignInPresenter_Factory(eMailSignInUseCaseProvider, restorePasswordUseCaseProvider);
  }

  public static OnBoardingEmailSignInPresenter newInstance(EMailSignInUseCase eMailSignInUseCase,
      RestorePasswordUseCase restorePasswordUseCase) {
    return new OnBoardingEmailSignInPresenter(eMailSignInUseCase, restorePasswordUseCase);
  }
}

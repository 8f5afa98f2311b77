/*
 * Builds SignUpPresenter instances from two providers, one for social sign-in and one for e-mail
 * sign-up; get() takes a value from each and passes them to newInstance, which calls the presenter
 * constructor in that order.
 */
package ru.fenranor.lingo.sign_up;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<SocialSignInUseCase> socialSignInUseCaseProvider;

  private final Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider;

  public SignUpPresenter_Factory(Provider<SocialSignInUseCase> socialSignInUseCaseProvider,
      Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider) {
    this.socialSignInUseCaseProvider = socialSignInUseCaseProvider;
    this.eMailSignUpUseCaseProvider = eMailSignUpUseCaseProvider;
  }

  public static SignUpPresenter_Factory create(
      Provider<SocialSignInUseCase> socialSignInUseCaseProvider,
      Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider) {
    return new SignUpPresenter_Factory(socialSignInUseCaseProvider, eMailSignUpUseCaseProvider);
  }

  public static SignUpPresenter newInstance(SocialSignInUseCase socialSignInUseCase,
      EMailSignUpUseCase eMailSignUpUseCase) {
    return new SignUpPresenter(socialSignInUseCase, eMailSignUpUseCase);
  }

  @Override
  public SignUpPresenter get() {
    // A new presenter per call unless this binding is scoped elsewhere; both use cases are fetched
    // when the presenter is built, not lazily.
    return newInstance(socialSignInUseCaseProvider.get(), eMailSignUpUseCaseProvider.get());
  }
}

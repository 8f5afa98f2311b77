/*
 * Creates OnBoardingEmailSignUpPresenter instances. get asks the stored provider for an
 * EMailSignUpUseCase on every call and passes it to the presenter's constructor through
 * newInstance. newInstance can also be called directly with a use case, skipping the provider.
 * create only wraps the given provider in a new factory.
 */
package ru.fenranor.lingo.onboarding_email_sign_up;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_up.EMailSignUpUseCase;

public final class OnBoardingEmailSignUpPresenter_Factory implements Factory<OnBoardingEmailSignUpPresenter> {
  private final Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider;

  public OnBoardingEmailSignUpPresenter_Factory(
      Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider) {
    this.eMailSignUpUseCaseProvider = eMailSignUpUseCaseProvider;
  }

  @Override
  public OnBoardingEmailSignUpPresenter get() {
    return newInstance(eMailSignUpUseCaseProvider.get());
  }

  public static OnBoardingEmailSignUpPresenter_Factory create(
      Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider) {
    return new OnBoardingEmailSignUpPresenter_Factory(eMailSignUpUseCaseProvider);
  }

  public static OnBoardingEmailSignUpPresenter newInstance(EMailSignUpUseCase eMailSignUpUseCase) {
    return new OnBoardingEmailSignUpPresenter(eMailSignUpUseCase);
  }
}

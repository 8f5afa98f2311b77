/*
 * Fills an OnBoardingEmailSignUpFragment's presenter field from a Provider. create wraps the
 * provider, and injectMembers asks it for a presenter on every call, then passes it to
 * injectPresenter. injectPresenter assigns the package-private field directly, which works because
 * both classes share a package.
 */
package ru.fenranor.lingo.onboarding_email_sign_up;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingEmailSignUpFragment_MembersInjector implements MembersInjector<OnBoardingEmailSignUpFragment> {
  private final Provider<OnBoardingEmailSignUpPresenter> presenterProvider;

  public OnBoardingEmailSignUpFragment_MembersInjector(
      Provider<OnBoardingEmailSignUpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnBoardingEmailSignUpFragment> create(
      Provider<OnBoardingEmailSignUpPresenter> presenterProvider) {
    return new OnBoardingEmailSignUpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingEmailSignUpFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnBoardingEmailSignUpFragment instance,
      OnBoardingEmailSignUpPresenter presenter) {
    instance.presenter = presenter;
  }
}

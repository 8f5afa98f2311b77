/*
 * Fills the fragment's presenter field from a Provider. injectMembers asks the provider for a
 * presenter on each call and writes it through the static injectPresenter. Whether each call
 * returns a new presenter depends on how the provider is scoped.
 */
package ru.fenranor.lingo.onboarding_email_sign_in;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingEmailSignInFragment_MembersInjector implements MembersInjector<OnBoardingEmailSignInFragment> {
  private final Provider<OnBoardingEmailSignInPresenter> presenterProvider;

  public OnBoardingEmailSignInFragment_MembersInjector(
      Provider<OnBoardingEmailSignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnBoardingEmailSignInFragment> create(
      Provider<OnBoardingEmailSignInPresenter> presenterProvider) {
    return new OnBoardingEmailSignInFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingEmailSignInFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnBoardingEmailSignInFragment instance,
      OnBoardingEmailSignInPresenter presenter) {
    // A direct field write, so the presenter field must stay visible inside this package.
    instance.presenter = presenter;
  }
}

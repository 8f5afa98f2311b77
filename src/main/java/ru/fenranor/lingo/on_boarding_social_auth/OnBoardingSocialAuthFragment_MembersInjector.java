/*
 * Sets the presenter field of OnBoardingSocialAuthFragment. It takes a value from the presenter
 * provider on each injectMembers call and writes it through injectPresenter.
 */
package ru.fenranor.lingo.on_boarding_social_auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingSocialAuthFragment_MembersInjector implements MembersInjector<OnBoardingSocialAuthFragment> {
  private final Provider<OnBoardingSocialAuthPresenter> presenterProvider;

  public OnBoardingSocialAuthFragment_MembersInjector(
      Provider<OnBoardingSocialAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnBoardingSocialAuthFragment> create(
      Provider<OnBoardingSocialAuthPresenter> presenterProvider) {
    return new OnBoardingSocialAuthFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingSocialAuthFragment instance) {
    // The provider is read at injection time, not when this injector is constructed.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnBoardingSocialAuthFragment instance,
      OnBoardingSocialAuthPresenter presenter) {
    // Plain field assignment with no null check. A second injection replaces the earlier
    // presenter.
    instance.presenter = presenter;
  }
}

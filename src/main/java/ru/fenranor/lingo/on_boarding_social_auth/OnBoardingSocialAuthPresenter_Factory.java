/*
 * Creates OnBoardingSocialAuthPresenter instances for Dagger by calling its constructor with a
 * SocialSignInUseCase taken from a provider. Nothing is cached here, so each get() builds a new
 * presenter.
 */
package ru.fenranor.lingo.on_boarding_social_auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase;

public final class OnBoardingSocialAuthPresenter_Factory implements Factory<OnBoardingSocialAuthPresenter> {
  private final Provider<SocialSignInUseCase> socialSignInUseCaseProvider;

  public OnBoardingSocialAuthPresenter_Factory(
      Provider<SocialSignInUseCase> socialSignInUseCaseProvider) {
    this.socialSignInUseCaseProvider = socialSignInUseCaseProvider;
  }

  public static OnBoardingSocialAuthPresenter_Factory create(
      Provider<SocialSignInUseCase> socialSignInUseCaseProvider) {
    return new OnBoardingSocialAuthPresenter_Factory(socialSignInUseCaseProvider);
  }

  public static OnBoardingSocialAuthPresenter newInstance(
      SocialSignInUseCase socialSignInUseCase) {
    // This is constructor injection, so unlike the module-based factories above no null check is
    // applied; a constructor cannot return null.
    return new OnBoardingSocialAuthPresenter(socialSignInUseCase);
  }

  @Override
  public OnBoardingSocialAuthPresenter get() {
    return newInstance(socialSignInUseCaseProvider.get());
  }
}

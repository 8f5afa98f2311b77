/*
 * Builds an OnBoardingLevelPresenter from a use case obtained through a Provider. get resolves the
 * use case and passes it to newInstance, which is the one place the presenter constructor is
 * called.
 */
package ru.fenranor.lingo.on_boarding_level;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingLevelPresenter_Factory implements Factory<OnBoardingLevelPresenter> {
  private final Provider<OnBoardingLevelUseCase> onBoardingLevelUseCaseProvider;

  public OnBoardingLevelPresenter_Factory(
      Provider<OnBoardingLevelUseCase> onBoardingLevelUseCaseProvider) {
    this.onBoardingLevelUseCaseProvider = onBoardingLevelUseCaseProvider;
  }

  @Override
  public OnBoardingLevelPresenter get() {
    // A new presenter is made on each call; reuse comes only from a caching wrapper around this
    // factory, such as the component's DoubleCheck.
    return newInstance(onBoardingLevelUseCaseProvider.get());
  }

  public static OnBoardingLevelPresenter_Factory create(
      Provider<OnBoardingLevelUseCase> onBoardingLevelUseCaseProvider) {
    return new OnBoardingLevelPresenter_Factory(onBoardingLevelUseCaseProvider);
  }

  public static OnBoardingLevelPresenter newInstance(OnBoardingLevelUseCase onBoardingLevelUseCase) {
    return new OnBoardingLevelPresenter(onBoardingLevelUseCase);
  }
}

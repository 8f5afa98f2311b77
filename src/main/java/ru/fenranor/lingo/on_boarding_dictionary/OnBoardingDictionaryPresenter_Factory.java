/*
 * Builds an OnBoardingDictionaryPresenter from its two use cases. Each get() pulls a value from
 * both providers and calls the constructor, so whether the use cases are shared depends on those
 * providers, not on this class. newInstance does the construction alone, and create wraps the
 * providers.
 */
package ru.fenranor.lingo.on_boarding_dictionary;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.usecase.GetLanguagesUseCase;

public final class OnBoardingDictionaryPresenter_Factory implements Factory<OnBoardingDictionaryPresenter> {
  private final Provider<OnBoardingDictionaryUseCase> onBoardingDictionaryUseCaseProvider;

  private final Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider;

  public OnBoardingDictionaryPresenter_Factory(
      Provider<OnBoardingDictionaryUseCase> onBoardingDictionaryUseCaseProvider,
      Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider) {
    this.onBoardingDictionaryUseCaseProvider = onBoardingDictionaryUseCaseProvider;
    this.getLanguagesUseCaseProvider = getLanguagesUseCaseProvider;
  }

  /**
   * No caching here: every call returns a new presenter. DaggerOnBoardingDictionaryComponent wraps
   * this factory in DoubleCheck to keep one per component.
   */
  @Override
  public OnBoardingDictionaryPresenter get() {
    return newInstance(onBoardingDictionaryUseCaseProvider.get(), getLanguagesUseCaseProvider.get());
  }

  public static OnBoardingDictionaryPresenter_Factory create(
      Provider<OnBoardingDictionaryUseCase> onBoardingDictionaryUseCaseProvider,
      Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider) {
    return new OnBoardingDictionaryPresenter_Factory(onBoardingDictionaryUseCaseProvider, getLanguagesUseCaseProvider);
  }

  public static OnBoardingDictionaryPresenter newInstance(
      OnBoardingDictionaryUseCase onBoardingDictionaryUseCase,
      GetLanguagesUseCase getLanguagesUseCase) {
    return new OnBoardingDictionaryPresenter(onBoardingDictionaryUseCase, getLanguagesUseCase);
  }
}

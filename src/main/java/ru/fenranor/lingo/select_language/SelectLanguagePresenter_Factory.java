/*
 * Builds a SelectLanguagePresenter from providers of its two use cases. get() asks both providers
 * on every call and constructs a new presenter each time, so any reuse comes from how this factory
 * is wrapped. newInstance builds a presenter from use cases the caller already has.
 */
package ru.fenranor.lingo.select_language;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.usecase.GetLanguagesUseCase;

public final class SelectLanguagePresenter_Factory implements Factory<SelectLanguagePresenter> {
  private final Provider<SelectLanguageUseCase> selectLanguageUseCaseProvider;

  private final Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider;

  public SelectLanguagePresenter_Factory(
      Provider<SelectLanguageUseCase> selectLanguageUseCaseProvider,
      Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider) {
    this.selectLanguageUseCaseProvider = selectLanguageUseCaseProvider;
    this.getLanguagesUseCaseProvider = getLanguagesUseCaseProvider;
  }

  @Override
  public SelectLanguagePresenter get() {
    // The selection use case is fetched before the languages use case, matching the constructor's
    // parameter order.
    return newInstance(selectLanguageUseCaseProvider.get(), getLanguagesUseCaseProvider.get());
  }

  public static SelectLanguagePresenter_Factory create(
      Provider<SelectLanguageUseCase> selectLanguageUseCaseProvider,
      Provider<GetLanguagesUseCase> getLanguagesUseCaseProvider) {
    return new SelectLanguagePresenter_Factory(selectLanguageUseCaseProvider, getLanguagesUseCaseProvider);
  }

  /**
   * Skips the providers; arguments go to the constructor unchecked.
   */
  public static SelectLanguagePresenter newInstance(SelectLanguageUseCase selectLanguageUseCase,
      GetLanguagesUseCase getLanguagesUseCase) {
    return new SelectLanguagePresenter(selectLanguageUseCase, getLanguagesUseCase);
  }
}

/*
 * Builds RadioDialogPresenter instances. get takes a RadioDialogUseCase from its provider and
 * passes it to the constructor, so every get yields a new presenter; newInstance does the same
 * with a use case already in hand.
 */
package ru.fenranor.lingo.radio_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadioDialogPresenter_Factory implements Factory<RadioDialogPresenter> {
  private final Provider<RadioDialogUseCase> radioDialogUseCaseProvider;

  public RadioDialogPresenter_Factory(Provider<RadioDialogUseCase> radioDialogUseCaseProvider) {
    this.radioDialogUseCaseProvider = radioDialogUseCaseProvider;
  }

  @Override
  public RadioDialogPresenter get() {
    return newInstance(radioDialogUseCaseProvider.get());
  }

  public static RadioDialogPresenter_Factory create(
      Provider<RadioDialogUseCase> radioDialogUseCaseProvider) {
    return new RadioDialogPresenter_Factory(radioDialogUseCaseProvider);
  }

  public static RadioDialogPresenter newInstance(RadioDialogUseCase radioDialogUseCase) {
    return new RadioDialogPresenter(radioDialogUseCase);
  }
}

/*
 * Creates a TTSPresenter by constructor injection: get takes a PlayTTSUseCase from its provider
 * and passes it to the TTSPresenter constructor. No null check is applied to the result.
 */
package ru.fenranor.lingo.common.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.usecase.PlayTTSUseCase;

public final class TTSPresenter_Factory implements Factory<TTSPresenter> {
  private final Provider<PlayTTSUseCase> playTTSUseCaseProvider;

  public TTSPresenter_Factory(Provider<PlayTTSUseCase> playTTSUseCaseProvider) {
    this.playTTSUseCaseProvider = playTTSUseCaseProvider;
  }

  @Override
  public TTSPresenter get() {
    // The provider is asked on every get, and each call builds a new presenter.
    return newInstance(playTTSUseCaseProvider.get());
  }

  public static TTSPresenter_Factory create(
      Provider<PlayTTSUseCase> playTTSUseCaseProvider) {
    return new TTSPresenter_Factory(playTTSUseCaseProvider);
  }

  public static TTSPresenter newInstance(PlayTTSUseCase playTTSUseCase) {
    return new TTSPresenter(playTTSUseCase);
  }
}

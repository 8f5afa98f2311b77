/*
 * Builds PlayTTSUseCase objects from two dependencies, a TTSRepository and a TTSPlayer. Both are
 * pulled from stored providers when get runs and passed to the constructor through newInstance.
 */
package ru.fenranor.lingo.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.tts.TTSRepository;
import ru.fenranor.lingo.device.tts.TTSPlayer;

public final class PlayTTSUseCase_Factory implements Factory<PlayTTSUseCase> {
  private final Provider<TTSRepository> tTSRepositoryProvider;

  private final Provider<TTSPlayer> tTSPlayerProvider;

  public PlayTTSUseCase_Factory(Provider<TTSRepository> tTSRepositoryProvider,
      Provider<TTSPlayer> tTSPlayerProvider) {
    this.tTSRepositoryProvider = tTSRepositoryProvider;
    this.tTSPlayerProvider = tTSPlayerProvider;
  }

  @Override
  public PlayTTSUseCase get() {
    // Because Java evaluates arguments left to right, the repository provider is queried before
    // the player provider.
    return newInstance(tTSRepositoryProvider.get(), tTSPlayerProvider.get());
  }

  public static PlayTTSUseCase_Factory create(Provider<TTSRepository> tTSRepositoryProvider,
      Provider<TTSPlayer> tTSPlayerProvider) {
    return new PlayTTSUseCase_Factory(tTSRepositoryProvider, tTSPlayerProvider);
  }

  /**
   * No null check is applied here; the constructor's result is returned as is.
   */
  public static PlayTTSUseCase newInstance(TTSRepository tTSRepository, TTSPlayer tTSPlayer) {
    return new PlayTTSUseCase(tTSRepository, tTSPlayer);
  }
}

/*
 * Produces TTSRepository values by calling the no-argument provide method of a held
 * TTSRepositoryImpl module, and rejects a null result with a NullPointerException through
 * checkNotNullFromProvides.
 */
package ru.fenranor.lingo.common.source.tts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TTSRepositoryImpl_ProvideFactory implements Factory<TTSRepository> {
  private final TTSRepositoryImpl module;

  public TTSRepositoryImpl_ProvideFactory(TTSRepositoryImpl module) {
    this.module = module;
  }

  @Override
  public TTSRepository get() {
    return provide(module);
  }

  public static TTSRepositoryImpl_ProvideFactory create(TTSRepositoryImpl module) {
    return new TTSRepositoryImpl_ProvideFactory(module);
  }

  public static TTSRepository provide(TTSRepositoryImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

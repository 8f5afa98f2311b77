/*
 * Builds the dictionary source by calling provide on the given OnBoardingDictionarySourceImpl
 * instance and passing it storage fetched from a provider. The storage provider is read on each
 * get, so the source is built from whatever storage that provider returns at that moment. The
 * result must not be null.
 */
package ru.fenranor.lingo.on_boarding_dictionary.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.storage.OnBoardingDictionaryStorage;

public final class OnBoardingDictionarySourceImpl_ProvideFactory implements Factory<OnBoardingDictionarySource> {
  private final OnBoardingDictionarySourceImpl module;

  private final Provider<OnBoardingDictionaryStorage> onBoardingDictionaryStorageProvider;

  public OnBoardingDictionarySourceImpl_ProvideFactory(OnBoardingDictionarySourceImpl module,
      Provider<OnBoardingDictionaryStorage> onBoardingDictionaryStorageProvider) {
    this.module = module;
    this.onBoardingDictionaryStorageProvider = onBoardingDictionaryStorageProvider;
  }

  @Override
  public OnBoardingDictionarySource get() {
    // The storage is fetched before provide runs, so no source is built if that provider throws.
    return provide(module, onBoardingDictionaryStorageProvider.get());
  }

  public static OnBoardingDictionarySourceImpl_ProvideFactory create(
      OnBoardingDictionarySourceImpl module,
      Provider<OnBoardingDictionaryStorage> onBoardingDictionaryStorageProvider) {
    return new OnBoardingDictionarySourceImpl_ProvideFactory(module, onBoardingDictionaryStorageProvider);
  }

  public static OnBoardingDictionarySource provide(OnBoardingDictionarySourceImpl instance,
      OnBoardingDictionaryStorage onBoardingDictionaryStorage) {
    // checkNotNullFromProvides throws when provide returns null.
    return Preconditions.checkNotNullFromProvides(instance.provide(onBoardingDictionaryStorage));
  }
}

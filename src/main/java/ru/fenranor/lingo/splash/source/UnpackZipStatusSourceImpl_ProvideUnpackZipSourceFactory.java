/*
 * Supplies an UnpackZipStatusSource through Dagger by calling provideUnpackZipSource on an
 * UnpackZipStatusSourceImpl object that is held as a module. Each get() takes a PreferencesClient
 * from a Provider and passes it to that method.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory implements Factory<UnpackZipStatusSource> {
  private final UnpackZipStatusSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory(UnpackZipStatusSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public UnpackZipStatusSource get() {
    // The PreferencesClient is resolved again on every call, so whether each call sees the same
    // client depends on the Provider passed in.
    return provideUnpackZipSource(module, preferencesClientProvider.get());
  }

  public static UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory create(
      UnpackZipStatusSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
    return new UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory(module, preferencesClientProvider);
  }

  public static UnpackZipStatusSource provideUnpackZipSource(UnpackZipStatusSourceImpl instance,
      PreferencesClient preferencesClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null source from here.
    return Preconditions.checkNotNullFromProvides(instance.provideUnpackZipSource(preferencesClient));
  }
}

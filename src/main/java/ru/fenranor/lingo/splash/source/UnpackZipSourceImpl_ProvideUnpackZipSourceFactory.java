/*
 * Supplies an UnpackZipSource by passing a Context to provideUnpackZipSource on a held
 * UnpackZipSourceImpl. The Context provider is stored at construction and read inside get, so each
 * get call asks it for a Context and calls the module again.
 */
package ru.fenranor.lingo.splash.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnpackZipSourceImpl_ProvideUnpackZipSourceFactory implements Factory<UnpackZipSource> {
  private final UnpackZipSourceImpl module;

  private final Provider<Context> contextProvider;

  public UnpackZipSourceImpl_ProvideUnpackZipSourceFactory(UnpackZipSourceImpl module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UnpackZipSource get() {
    return provideUnpackZipSource(module, contextProvider.get());
  }

  public static UnpackZipSourceImpl_ProvideUnpackZipSourceFactory create(UnpackZipSourceImpl module,
      Provider<Context> contextProvider) {
    return new UnpackZipSourceImpl_ProvideUnpackZipSourceFactory(module, contextProvider);
  }

  public static UnpackZipSource provideUnpackZipSource(UnpackZipSourceImpl instance,
      Context context) {
    // A null UnpackZipSource from the module throws NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUnpackZipSource(context));
  }
}

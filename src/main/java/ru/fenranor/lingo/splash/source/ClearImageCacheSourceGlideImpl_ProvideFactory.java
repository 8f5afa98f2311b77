/*
 * Builds a ClearImageCacheSource by passing an Application and a Context to the provide method of
 * a held ClearImageCacheSourceGlideImpl. The two providers are stored at construction and asked
 * for values only when get runs. Each get call therefore fetches its arguments from them again and
 * calls the module again.
 */
package ru.fenranor.lingo.splash.source;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClearImageCacheSourceGlideImpl_ProvideFactory implements Factory<ClearImageCacheSource> {
  private final ClearImageCacheSourceGlideImpl module;

  private final Provider<Application> applicationProvider;

  private final Provider<Context> contextProvider;

  public ClearImageCacheSourceGlideImpl_ProvideFactory(ClearImageCacheSourceGlideImpl module,
      Provider<Application> applicationProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearImageCacheSource get() {
    // The application provider is read before the context provider, because Java evaluates
    // arguments left to right.
    return provide(module, applicationProvider.get(), contextProvider.get());
  }

  public static ClearImageCacheSourceGlideImpl_ProvideFactory create(
      ClearImageCacheSourceGlideImpl module, Provider<Application> applicationProvider,
      Provider<Context> contextProvider) {
    return new ClearImageCacheSourceGlideImpl_ProvideFactory(module, applicationProvider, contextProvider);
  }

  public static ClearImageCacheSource provide(ClearImageCacheSourceGlideImpl instance,
      Application application, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provide(application, context));
  }
}

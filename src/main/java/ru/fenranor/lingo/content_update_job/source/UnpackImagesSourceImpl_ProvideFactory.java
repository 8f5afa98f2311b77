/*
 * Produces an UnpackImagesSource: each get() obtains an Android Context from its provider and
 * passes it to provide() on the held UnpackImagesSourceImpl. The static provide() lets a caller
 * run that step with a Context it already holds.
 */
package ru.fenranor.lingo.content_update_job.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnpackImagesSourceImpl_ProvideFactory implements Factory<UnpackImagesSource> {
  private final UnpackImagesSourceImpl module;

  /**
   * The Context is taken from this provider on each get(), not captured when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public UnpackImagesSourceImpl_ProvideFactory(UnpackImagesSourceImpl module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UnpackImagesSourceImpl_ProvideFactory create(UnpackImagesSourceImpl module,
      Provider<Context> contextProvider) {
    return new UnpackImagesSourceImpl_ProvideFactory(module, contextProvider);
  }

  public static UnpackImagesSource provide(UnpackImagesSourceImpl instance, Context context) {
    // Throws a NullPointerException if the module's provide() returns null, so no null source
    // leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provide(context));
  }

  @Override
  public UnpackImagesSource get() {
    return provide(module, contextProvider.get());
  }
}

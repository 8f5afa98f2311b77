/*
 * Supplies a FileSource by passing a Context from the provider into the FileSourceImpl module's
 * provide method on every get. A null result from the module is rejected by
 * checkNotNullFromProvides with a NullPointerException. Nothing is cached at this level.
 */
package ru.fenranor.lingo.upload_avatar.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileSourceImpl_ProvideFactory implements Factory<FileSource> {
  private final FileSourceImpl module;

  private final Provider<Context> contextProvider;

  public FileSourceImpl_ProvideFactory(FileSourceImpl module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileSource get() {
    return provide(module, contextProvider.get());
  }

  public static FileSourceImpl_ProvideFactory create(FileSourceImpl module,
      Provider<Context> contextProvider) {
    return new FileSourceImpl_ProvideFactory(module, contextProvider);
  }

  public static FileSource provide(FileSourceImpl instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provide(context));
  }
}

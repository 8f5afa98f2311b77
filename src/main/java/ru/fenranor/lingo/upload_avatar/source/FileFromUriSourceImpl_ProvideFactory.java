/*
 * Supplies a FileFromUriSource by asking the FileFromUriSourceImpl module to build one from a
 * Context. Each get pulls a Context from the provider and calls the module again. No result is
 * cached here, so repeated get calls may yield distinct objects unless a caching wrapper sits
 * outside.
 */
package ru.fenranor.lingo.upload_avatar.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileFromUriSourceImpl_ProvideFactory implements Factory<FileFromUriSource> {
  private final FileFromUriSourceImpl module;

  private final Provider<Context> contextProvider;

  public FileFromUriSourceImpl_ProvideFactory(FileFromUriSourceImpl module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileFromUriSource get() {
    return provide(module, contextProvider.get());
  }

  public static FileFromUriSourceImpl_ProvideFactory create(FileFromUriSourceImpl module,
      Provider<Context> contextProvider) {
    return new FileFromUriSourceImpl_ProvideFactory(module, contextProvider);
  }

  /**
   * A null from the module's provide is turned into a NullPointerException here rather than passed
   * on to whoever requested the FileFromUriSource.
   */
  public static FileFromUriSource provide(FileFromUriSourceImpl instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provide(context));
  }
}

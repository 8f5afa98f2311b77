/*
 * Supplies a DeleteImagesZipSource by calling provide() on the held DeleteImagesZipSourceImpl
 * whenever get() runs; the static create() and provide() let the same steps run from a module the
 * caller already has.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteImagesZipSourceImpl_ProvideFactory implements Factory<DeleteImagesZipSource> {
  private final DeleteImagesZipSourceImpl module;

  public DeleteImagesZipSourceImpl_ProvideFactory(DeleteImagesZipSourceImpl module) {
    this.module = module;
  }

  public static DeleteImagesZipSourceImpl_ProvideFactory create(DeleteImagesZipSourceImpl module) {
    return new DeleteImagesZipSourceImpl_ProvideFactory(module);
  }

  public static DeleteImagesZipSource provide(DeleteImagesZipSourceImpl instance) {
    // A null result from the module's provide() throws a NullPointerException at this point
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }

  @Override
  public DeleteImagesZipSource get() {
    return provide(module);
  }
}

/*
 * Supplies a Context by calling provideContext() on the UploadModule it holds. get() invokes the
 * module every time, and checkNotNullFromProvides throws NullPointerException if the module
 * returns null. Caching comes only from the DoubleCheck wrapper the upload component puts around
 * this factory.
 */
package ru.fenranor.lingo.upload_avatar.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadModule_ProvideContextFactory implements Factory<Context> {
  private final UploadModule module;

  public UploadModule_ProvideContextFactory(UploadModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static UploadModule_ProvideContextFactory create(UploadModule module) {
    return new UploadModule_ProvideContextFactory(module);
  }

  public static Context provideContext(UploadModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }
}

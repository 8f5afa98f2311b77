/*
 * Supplies the context held by ContentUpdateModule as a Factory that caches nothing, so each get
 * asks the module again; DaggerContentUpdateComponent wraps it in DoubleCheck.
 */
package ru.fenranor.lingo.content_update_job.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentUpdateModule_ProvideContextFactory implements Factory<Context> {
  private final ContentUpdateModule module;

  public ContentUpdateModule_ProvideContextFactory(ContentUpdateModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContentUpdateModule_ProvideContextFactory create(ContentUpdateModule module) {
    return new ContentUpdateModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ContentUpdateModule instance) {
    // A null from provideContext fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}

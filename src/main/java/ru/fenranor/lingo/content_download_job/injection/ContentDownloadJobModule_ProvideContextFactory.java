/*
 * Supplies the Context held by a ContentDownloadJobModule as a Factory. get delegates to the
 * static provideContext, which asks the module and rejects a null result.
 */
package ru.fenranor.lingo.content_download_job.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentDownloadJobModule_ProvideContextFactory implements Factory<Context> {
  private final ContentDownloadJobModule module;

  public ContentDownloadJobModule_ProvideContextFactory(ContentDownloadJobModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContentDownloadJobModule_ProvideContextFactory create(
      ContentDownloadJobModule module) {
    return new ContentDownloadJobModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ContentDownloadJobModule instance) {
    // checkNotNullFromProvides throws when the module's provideContext returns null, so callers
    // never receive a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}

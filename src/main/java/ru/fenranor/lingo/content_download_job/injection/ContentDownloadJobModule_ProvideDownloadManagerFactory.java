/*
 * Supplies the DownloadManager of a ContentDownloadJobModule as a Factory. get delegates to the
 * static provideDownloadManager, which calls the module each time and rejects a null result.
 */
package ru.fenranor.lingo.content_download_job.injection;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentDownloadJobModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final ContentDownloadJobModule module;

  public ContentDownloadJobModule_ProvideDownloadManagerFactory(
      ContentDownloadJobModule module) {
    this.module = module;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module);
  }

  public static ContentDownloadJobModule_ProvideDownloadManagerFactory create(
      ContentDownloadJobModule module) {
    return new ContentDownloadJobModule_ProvideDownloadManagerFactory(module);
  }

  public static DownloadManager provideDownloadManager(ContentDownloadJobModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so this factory never yields a
    // null DownloadManager.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager());
  }
}

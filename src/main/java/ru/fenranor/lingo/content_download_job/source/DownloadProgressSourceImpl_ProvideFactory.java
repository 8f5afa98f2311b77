/*
 * Lets Dagger build a DownloadProgressSource: get() pulls a DownloadManager from its provider and
 * hands it to the provide method of the held DownloadProgressSourceImpl module, then checks the
 * result for null.
 */
package ru.fenranor.lingo.content_download_job.source;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadProgressSourceImpl_ProvideFactory implements Factory<DownloadProgressSource> {
  private final DownloadProgressSourceImpl module;

  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadProgressSourceImpl_ProvideFactory(DownloadProgressSourceImpl module,
      Provider<DownloadManager> downloadManagerProvider) {
    this.module = module;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadProgressSource get() {
    return provide(module, downloadManagerProvider.get());
  }

  /**
   * This only stores the module and provider; no DownloadManager is requested until get() runs.
   */
  public static DownloadProgressSourceImpl_ProvideFactory create(DownloadProgressSourceImpl module,
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadProgressSourceImpl_ProvideFactory(module, downloadManagerProvider);
  }

  /**
   * Throws rather than return null if the module's provide yields no source.
   */
  public static DownloadProgressSource provide(DownloadProgressSourceImpl instance,
      DownloadManager downloadManager) {
    return Preconditions.checkNotNullFromProvides(instance.provide(downloadManager));
  }
}

/*
 * Supplies a DownloadContentSource to Dagger: it takes a Context from its provider and passes it
 * to providePreferencesSyncTimeSource on the held DownloadContentSourceImpl module instance.
 */
package ru.fenranor.lingo.content_download_job.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory implements Factory<DownloadContentSource> {
  private final DownloadContentSourceImpl module;

  private final Provider<Context> contextProvider;

  public DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory(
      DownloadContentSourceImpl module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The factory keeps no result, so each call fetches a Context again and asks the module again.
   */
  @Override
  public DownloadContentSource get() {
    return providePreferencesSyncTimeSource(module, contextProvider.get());
  }

  public static DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory create(
      DownloadContentSourceImpl module, Provider<Context> contextProvider) {
    return new DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory(module, contextProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws instead of passing the null
   * on.
   */
  public static DownloadContentSource providePreferencesSyncTimeSource(
      DownloadContentSourceImpl instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesSyncTimeSource(context));
  }
}

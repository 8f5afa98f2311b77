/*
 * Builds VideoDialogUseCase from three dependencies: the VideoListRemoteSource and the two
 * preference-backed language sources. Injection code holds it as a Factory and calls get. create
 * and newInstance let callers build the factory or the use case directly, without a component.
 */
package ru.fenranor.lingo.video_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.video_dialog.source.VideoListRemoteSource;

public final class VideoDialogUseCase_Factory implements Factory<VideoDialogUseCase> {
  private final Provider<VideoListRemoteSource> videoListRemoteSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  public VideoDialogUseCase_Factory(
      Provider<VideoListRemoteSource> videoListRemoteSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    this.videoListRemoteSourceProvider = videoListRemoteSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider =
        preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
  }

  @Override
  public VideoDialogUseCase get() {
    return newInstance(
        videoListRemoteSourceProvider.get(),
        preferencesDictionaryLanguageSourceProvider.get(),
        preferencesUILanguageSourceProvider.get());
  }

  public static VideoDialogUseCase_Factory create(
      Provider<VideoListRemoteSource> videoListRemoteSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    return new VideoDialogUseCase_Factory(
        videoListRemoteSourceProvider,
        preferencesDictionaryLanguageSourceProvider,
        preferencesUILanguageSourceProvider);
  }

  /**
   * The arguments go to the constructor in the same order as listed here. A new dependency has to
   * be added to the constructor, newInstance, get and create together.
   */
  public static VideoDialogUseCase newInstance(
      VideoListRemoteSource videoListRemoteSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource) {
    return new VideoDialogUseCase(
        videoListRemoteSource,
        preferencesDictionaryLanguageSource,
        preferencesUILanguageSource);
  }
}

/*
 * Supplies UploadUseCase objects by pulling one value from each of six providers. create() or the
 * constructor stores the providers, get() resolves them and hands the values to newInstance, and
 * newInstance calls the UploadUseCase constructor directly. The factory caches nothing: each get()
 * builds a new UploadUseCase, while each provider decides whether its own value is fresh or
 * shared. The fields are final and set once, so one factory can serve many get() calls.
 */
package ru.fenranor.lingo.upload_avatar;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.source.ClearImageCacheSource;
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSource;
import ru.fenranor.lingo.upload_avatar.source.FileSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource;

public final class UploadUseCase_Factory implements Factory<UploadUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileSource> fileSourceProvider;

  private final Provider<FileFromUriSource> fileFromUriSourceProvider;

  private final Provider<PreferencesAvatarLocalNameSource>
      preferencesAvatarLocalNameSourceProvider;

  private final Provider<PreferencesAvatarUploadTimeSource>
      preferencesAvatarUploadTimeSourceProvider;

  private final Provider<ClearImageCacheSource> clearImageCacheSourceProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  public UploadUseCase_Factory(
      Provider<Application> applicationProvider,
      Provider<FileSource> fileSourceProvider,
      Provider<FileFromUriSource> fileFromUriSourceProvider,
      Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider,
      Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider,
      Provider<ClearImageCacheSource> clearImageCacheSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.fileSourceProvider = fileSourceProvider;
    this.fileFromUriSourceProvider = fileFromUriSourceProvider;
    this.preferencesAvatarLocalNameSourceProvider = preferencesAvatarLocalNameSourceProvider;
    this.preferencesAvatarUploadTimeSourceProvider = preferencesAvatarUploadTimeSourceProvider;
    this.clearImageCacheSourceProvider = clearImageCacheSourceProvider;
  }

  @Override
  public UploadUseCase get() {
    // Providers are resolved left to right in newInstance's parameter order. Every parameter type
    // differs, so a mismatched order fails to compile instead of silently swapping values.
    return newInstance(
        applicationProvider.get(),
        fileSourceProvider.get(),
        fileFromUriSourceProvider.get(),
        preferencesAvatarLocalNameSourceProvider.get(),
        preferencesAvatarUploadTimeSourceProvider.get(),
        clearImageCacheSourceProvider.get());
  }

  public static UploadUseCase_Factory create(
      Provider<Application> applicationProvider,
      Provider<FileSource> fileSourceProvider,
      Provider<FileFromUriSource> fileFromUriSourceProvider,
      Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider,
      Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider,
      Provider<ClearImageCacheSource> clearImageCacheSourceProvider) {
    // Same as the constructor; the static method lets a component wire the factory without naming
    // the constructor.
    return new UploadUseCase_Factory(
        applicationProvider,
        fileSourceProvider,
        fileFromUriSourceProvider,
        preferencesAvatarLocalNameSourceProvider,
        preferencesAvatarUploadTimeSourceProvider,
        clearImageCacheSourceProvider);
  }

  /**
   * Builds the use case from ready values and does no null checks of its own.
   */
  public static UploadUseCase newInstance(
      Application application,
      FileSource fileSource,
      FileFromUriSource fileFromUriSource,
      PreferencesAvatarLocalNameSource preferencesAvatarLocalNameSource,
      PreferencesAvatarUploadTimeSource preferencesAvatarUploadTimeSource,
      ClearImageCacheSource clearImageCacheSource) {
    return new UploadUseCase(
        application,
        fileSource,
        fileFromUriSource,
        preferencesAvatarLocalNameSource,
        preferencesAvatarUploadTimeSource,
        clearImageCacheSource);
  }
}

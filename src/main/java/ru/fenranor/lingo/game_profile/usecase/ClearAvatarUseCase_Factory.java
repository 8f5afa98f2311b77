/*
 * Builds ClearAvatarUseCase objects for Dagger from three providers: the avatar upload-time
 * source, the avatar local-name source and the file source. The constructor and create only store
 * the providers. get() resolves all three and hands them to newInstance, which calls the
 * ClearAvatarUseCase constructor.
 */
package ru.fenranor.lingo.game_profile.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.upload_avatar.source.FileSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource;

public final class ClearAvatarUseCase_Factory implements Factory<ClearAvatarUseCase> {
  private final Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider;

  private final Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider;

  private final Provider<FileSource> fileSourceProvider;

  public ClearAvatarUseCase_Factory(
      Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider,
      Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider,
      Provider<FileSource> fileSourceProvider) {
    this.preferencesAvatarUploadTimeSourceProvider = preferencesAvatarUploadTimeSourceProvider;
    this.preferencesAvatarLocalNameSourceProvider = preferencesAvatarLocalNameSourceProvider;
    this.fileSourceProvider = fileSourceProvider;
  }

  @Override
  public ClearAvatarUseCase get() {
    // Arguments are evaluated left to right, so the providers are asked in this order. If one
    // throws, the later ones are not called and no use case is built. Otherwise each get() yields
    // a new ClearAvatarUseCase.
    return newInstance(preferencesAvatarUploadTimeSourceProvider.get(), preferencesAvatarLocalNameSourceProvider.get(), fileSourceProvider.get());
  }

  public static ClearAvatarUseCase_Factory create(
      Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider,
      Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider,
      Provider<FileSource> fileSourceProvider) {
    return new ClearAvatarUseCase_Factory(preferencesAvatarUploadTimeSourceProvider, preferencesAvatarLocalNameSourceProvider, fileSourceProvider);
  }

  public static ClearAvatarUseCase newInstance(
      PreferencesAvatarUploadTimeSource preferencesAvatarUploadTimeSource,
      PreferencesAvatarLocalNameSource preferencesAvatarLocalNameSource, FileSource fileSource) {
    // The sources are not checked for null; they go to the constructor exactly as the providers
    // returned them.
    return new ClearAvatarUseCase(preferencesAvatarUploadTimeSource, preferencesAvatarLocalNameSource, fileSource);
  }
}

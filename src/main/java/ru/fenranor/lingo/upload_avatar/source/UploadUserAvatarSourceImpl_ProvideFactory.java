/*
 * Supplies an UploadUserAvatarSource by calling the UploadUserAvatarSourceImpl module's
 * no-argument provide. It has no dependencies of its own, and a null result is rejected with a
 * NullPointerException.
 */
package ru.fenranor.lingo.upload_avatar.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadUserAvatarSourceImpl_ProvideFactory implements Factory<UploadUserAvatarSource> {
  private final UploadUserAvatarSourceImpl module;

  public UploadUserAvatarSourceImpl_ProvideFactory(UploadUserAvatarSourceImpl module) {
    this.module = module;
  }

  /**
   * Calls the module again on every get; any caching must come from a wrapper around this factory.
   */
  @Override
  public UploadUserAvatarSource get() {
    return provide(module);
  }

  public static UploadUserAvatarSourceImpl_ProvideFactory create(
      UploadUserAvatarSourceImpl module) {
    return new UploadUserAvatarSourceImpl_ProvideFactory(module);
  }

  public static UploadUserAvatarSource provide(UploadUserAvatarSourceImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}

/*
 * Supplies an ImageHandler by calling the held module's provideImageHandler method on each get(),
 * and rejects null results.
 */
package ru.fenranor.lingo.user_profile_common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.image.ImageHandler;

public final class UserProfileCommonModule_ProvideImageHandlerFactory implements Factory<ImageHandler> {
  private final UserProfileCommonModule module;

  public UserProfileCommonModule_ProvideImageHandlerFactory(UserProfileCommonModule module) {
    this.module = module;
  }

  public static UserProfileCommonModule_ProvideImageHandlerFactory create(
      UserProfileCommonModule module) {
    return new UserProfileCommonModule_ProvideImageHandlerFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null. In the component this factory is
   * wrapped in DoubleCheck, so there the module method runs only once.
   */
  public static ImageHandler provideImageHandler(UserProfileCommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageHandler());
  }

  @Override
  public ImageHandler get() {
    return provideImageHandler(module);
  }
}

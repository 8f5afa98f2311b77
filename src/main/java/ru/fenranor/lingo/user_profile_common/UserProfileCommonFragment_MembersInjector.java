/*
 * Fills the presenter and imageHandler fields of a UserProfileCommonFragment from two providers.
 * injectMembers takes one value from each provider per call and assigns them in order, presenter
 * first. The static setters let a component assign values it already holds.
 */
package ru.fenranor.lingo.user_profile_common;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;

public final class UserProfileCommonFragment_MembersInjector implements MembersInjector<UserProfileCommonFragment> {
  private final Provider<UserProfileCommonPresenter> presenterProvider;

  private final Provider<ImageHandler> imageHandlerProvider;

  public UserProfileCommonFragment_MembersInjector(
      Provider<UserProfileCommonPresenter> presenterProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  public static MembersInjector<UserProfileCommonFragment> create(
      Provider<UserProfileCommonPresenter> presenterProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    return new UserProfileCommonFragment_MembersInjector(presenterProvider, imageHandlerProvider);
  }

  @Override
  public void injectMembers(UserProfileCommonFragment instance) {
    // Each injectMembers call invokes get() on both providers, so unscoped providers would produce
    // new objects for every fragment injected.
    UserProfileCommonFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    UserProfileCommonFragment_MembersInjector.injectImageHandler(instance, imageHandlerProvider.get());
  }

  public static void injectPresenter(UserProfileCommonFragment instance,
      UserProfileCommonPresenter presenter) {
    // Writes the field directly, so the field must be visible to this package. Repeated injection
    // overwrites it.
    instance.presenter = presenter;
  }

  public static void injectImageHandler(UserProfileCommonFragment instance,
      ImageHandler imageHandler) {
    instance.imageHandler = imageHandler;
  }
}

/*
 * Produces the ProfileBehavior binding on request. It keeps the module and an ImageHandler
 * provider, and each get takes a handler from the provider and runs the module's provideBehavior,
 * so every call builds a new behavior.
 */
package ru.fenranor.lingo.common.view.behaviors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.fenranor.lingo.common.clients.image.ImageHandler;

/**
 * Binds the profile card behavior over the screen's image handler.
 */
public final class ProfileBehaviorImpl_ProvideBehaviorFactory implements Factory<ProfileBehavior> {
  private final ProfileBehaviorImpl module;

  private final Provider<ImageHandler> imageHandlerProvider;

  public ProfileBehaviorImpl_ProvideBehaviorFactory(ProfileBehaviorImpl module, Provider<ImageHandler> imageHandlerProvider) {
    this.module = module;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  @Override
  public ProfileBehavior get() {
    return provideBehavior(module, imageHandlerProvider.get());
  }

  public static ProfileBehaviorImpl_ProvideBehaviorFactory create(ProfileBehaviorImpl module, Provider<ImageHandler> imageHandlerProvider) {
    return new ProfileBehaviorImpl_ProvideBehaviorFactory(module, imageHandlerProvider);
  }

  public static ProfileBehavior provideBehavior(ProfileBehaviorImpl instance, ImageHandler imageHandler) {
    // checkNotNullFromProvides throws if the module returns null, so no caller receives a null
    // ProfileBehavior.
    return Preconditions.checkNotNullFromProvides(instance.provideBehavior(imageHandler));
  }
}

/*
 * Adapts GameInviteModule's provideImageHandler method to Dagger's Factory interface: every get()
 * calls the module anew, and checkNotNullFromProvides throws NullPointerException if it returns
 * null. Sharing one handler depends on the caller wrapping this factory, as the invite component
 * does with DoubleCheck.
 */
package ru.fenranor.lingo.game_invite.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.image.ImageHandler;

public final class GameInviteModule_ProvideImageHandlerFactory implements Factory<ImageHandler> {
  private final GameInviteModule module;

  public GameInviteModule_ProvideImageHandlerFactory(GameInviteModule module) {
    this.module = module;
  }

  @Override
  public ImageHandler get() {
    return provideImageHandler(module);
  }

  public static GameInviteModule_ProvideImageHandlerFactory create(GameInviteModule module) {
    return new GameInviteModule_ProvideImageHandlerFactory(module);
  }

  public static ImageHandler provideImageHandler(GameInviteModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageHandler());
  }
}

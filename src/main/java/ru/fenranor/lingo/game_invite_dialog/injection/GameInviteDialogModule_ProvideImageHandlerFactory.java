/*
 * Supplies an ImageHandler by calling the module's provideImageHandler on every get, with no
 * caching of its own; the component adds caching by wrapping it in DoubleCheck.
 */
package ru.fenranor.lingo.game_invite_dialog.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.image.ImageHandler;

public final class GameInviteDialogModule_ProvideImageHandlerFactory implements Factory<ImageHandler> {
  private final GameInviteDialogModule module;

  public GameInviteDialogModule_ProvideImageHandlerFactory(GameInviteDialogModule module) {
    this.module = module;
  }

  @Override
  public ImageHandler get() {
    return provideImageHandler(module);
  }

  public static GameInviteDialogModule_ProvideImageHandlerFactory create(
      GameInviteDialogModule module) {
    return new GameInviteDialogModule_ProvideImageHandlerFactory(module);
  }

  public static ImageHandler provideImageHandler(GameInviteDialogModule instance) {
    // Throws if the module returns null, so a null handler never reaches the profile behavior.
    return Preconditions.checkNotNullFromProvides(instance.provideImageHandler());
  }
}

/*
 * Supplies the ImageHandler that the profile behavior factory consumes. Each get() asks the
 * module, and the component's DoubleCheck makes the behavior and any other user share one handler.
 */
package ru.fenranor.lingo.game_versus.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.image.ImageHandler;

public final class GameVersusModule_ProvideImageHandlerFactory implements Factory<ImageHandler> {
  private final GameVersusModule module;

  public GameVersusModule_ProvideImageHandlerFactory(GameVersusModule module) {
    this.module = module;
  }

  public static GameVersusModule_ProvideImageHandlerFactory create(GameVersusModule module) {
    return new GameVersusModule_ProvideImageHandlerFactory(module);
  }

  /**
   * The module must not return null; a null fails here with a NullPointerException.
   */
  public static ImageHandler provideImageHandler(GameVersusModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageHandler());
  }

  @Override
  public ImageHandler get() {
    return provideImageHandler(module);
  }
}

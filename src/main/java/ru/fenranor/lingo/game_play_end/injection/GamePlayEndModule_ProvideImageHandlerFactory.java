/*
 * Supplies the ImageHandler for the game-play-end graph by calling provideImageHandler on the held
 * module each time get() runs. checkNotNullFromProvides throws NullPointerException if the module
 * returns null, since the binding is not marked nullable.
 */
package ru.fenranor.lingo.game_play_end.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.image.ImageHandler;

public final class GamePlayEndModule_ProvideImageHandlerFactory implements Factory<ImageHandler> {
  private final GamePlayEndModule module;

  public GamePlayEndModule_ProvideImageHandlerFactory(GamePlayEndModule module) {
    this.module = module;
  }

  @Override
  public ImageHandler get() {
    return provideImageHandler(module);
  }

  public static GamePlayEndModule_ProvideImageHandlerFactory create(GamePlayEndModule module) {
    return new GamePlayEndModule_ProvideImageHandlerFactory(module);
  }

  public static ImageHandler provideImageHandler(GamePlayEndModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageHandler());
  }
}

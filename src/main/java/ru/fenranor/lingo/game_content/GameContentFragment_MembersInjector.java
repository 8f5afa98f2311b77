/*
 * Sets the @Inject field imageHandler on a GameContentFragment. injectMembers resolves the
 * provider and passes the value to injectImageHandler, which writes the field directly.
 */
package ru.fenranor.lingo.game_content;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;

public final class GameContentFragment_MembersInjector implements MembersInjector<GameContentFragment> {
  private final Provider<ImageHandler> imageHandlerProvider;

  public GameContentFragment_MembersInjector(Provider<ImageHandler> imageHandlerProvider) {
    this.imageHandlerProvider = imageHandlerProvider;
  }

  public static MembersInjector<GameContentFragment> create(
      Provider<ImageHandler> imageHandlerProvider) {
    return new GameContentFragment_MembersInjector(imageHandlerProvider);
  }

  @Override
  public void injectMembers(GameContentFragment instance) {
    injectImageHandler(instance, imageHandlerProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the fragment's package.
   */
  public static void injectImageHandler(GameContentFragment instance, ImageHandler imageHandler) {
    instance.imageHandler = imageHandler;
  }
}

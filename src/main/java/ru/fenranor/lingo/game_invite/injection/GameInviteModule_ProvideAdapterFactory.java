/*
 * Adapts GameInviteModule's provideAdapter method to Dagger's Factory interface. get() first pulls
 * an ImageHandler from the given provider, then asks the module for an adapter built with it;
 * checkNotNullFromProvides throws NullPointerException if the module returns null. Each get()
 * calls the module again, so keeping one adapter per component depends on the caller wrapping this
 * factory in DoubleCheck.
 */
package ru.fenranor.lingo.game_invite.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.game_invite.adapter.GameInviteAdapter;

public final class GameInviteModule_ProvideAdapterFactory implements Factory<GameInviteAdapter> {
  private final GameInviteModule module;

  private final Provider<ImageHandler> imageHandlerProvider;

  public GameInviteModule_ProvideAdapterFactory(GameInviteModule module,
      Provider<ImageHandler> imageHandlerProvider) {
    this.module = module;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  @Override
  public GameInviteAdapter get() {
    return provideAdapter(module, imageHandlerProvider.get());
  }

  public static GameInviteModule_ProvideAdapterFactory create(GameInviteModule module,
      Provider<ImageHandler> imageHandlerProvider) {
    return new GameInviteModule_ProvideAdapterFactory(module, imageHandlerProvider);
  }

  public static GameInviteAdapter provideAdapter(GameInviteModule instance,
      ImageHandler imageHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter(imageHandler));
  }
}

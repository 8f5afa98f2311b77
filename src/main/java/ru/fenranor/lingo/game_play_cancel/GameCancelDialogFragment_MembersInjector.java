/*
 * Injects a GamePlayCancelPresenter into a GameCancelDialogFragment by writing its presenter field
 * directly. injectMembers fetches a presenter from the stored provider and passes it to the static
 * injectPresenter.
 */
package ru.fenranor.lingo.game_play_cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameCancelDialogFragment_MembersInjector implements MembersInjector<GameCancelDialogFragment> {
  private final Provider<GamePlayCancelPresenter> presenterProvider;

  public GameCancelDialogFragment_MembersInjector(
      Provider<GamePlayCancelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameCancelDialogFragment> create(
      Provider<GamePlayCancelPresenter> presenterProvider) {
    return new GameCancelDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameCancelDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GameCancelDialogFragment instance,
      GamePlayCancelPresenter presenter) {
    // This is a direct field write, so the field must be non-private and visible from this
    // package; any earlier value is overwritten.
    instance.presenter = presenter;
  }
}

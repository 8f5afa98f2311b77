/*
 * Writes a GameInviteAdapter and a GameInvitePresenter into a GameInviteFragment's fields.
 * injectMembers pulls one value from each provider, adapter first, and assigns them directly, so
 * those fields must be reachable from this package. The static inject methods let a component set
 * the fields without creating this injector.
 */
package ru.fenranor.lingo.game_invite;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.game_invite.adapter.GameInviteAdapter;

public final class GameInviteFragment_MembersInjector implements MembersInjector<GameInviteFragment> {
  private final Provider<GameInviteAdapter> adapterProvider;

  private final Provider<GameInvitePresenter> presenterProvider;

  public GameInviteFragment_MembersInjector(Provider<GameInviteAdapter> adapterProvider,
      Provider<GameInvitePresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameInviteFragment> create(
      Provider<GameInviteAdapter> adapterProvider,
      Provider<GameInvitePresenter> presenterProvider) {
    return new GameInviteFragment_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GameInviteFragment instance) {
    // Values are fetched on every call, so whether two fragments share an adapter depends on the
    // provider passed in, not on this class.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(GameInviteFragment instance, GameInviteAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(GameInviteFragment instance, GameInvitePresenter presenter) {
    instance.presenter = presenter;
  }
}

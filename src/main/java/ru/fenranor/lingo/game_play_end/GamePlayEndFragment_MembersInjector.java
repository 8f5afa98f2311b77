/*
 * Fills the presenter and profile-behavior fields of a GamePlayEndFragment from Dagger providers
 * by assigning them directly, not through a constructor. injectMembers takes one value from each
 * provider and passes it to the static setters. A component can also call those setters on their
 * own, so the fragment fields must stay non-private and visible within this package.
 */
package ru.fenranor.lingo.game_play_end;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;

public final class GamePlayEndFragment_MembersInjector implements MembersInjector<GamePlayEndFragment> {
  private final Provider<GamePlayEndPresenter> presenterProvider;

  private final Provider<ProfileBehavior> profileBehaviorProvider;

  public GamePlayEndFragment_MembersInjector(Provider<GamePlayEndPresenter> presenterProvider,
      Provider<ProfileBehavior> profileBehaviorProvider) {
    this.presenterProvider = presenterProvider;
    this.profileBehaviorProvider = profileBehaviorProvider;
  }

  public static MembersInjector<GamePlayEndFragment> create(
      Provider<GamePlayEndPresenter> presenterProvider,
      Provider<ProfileBehavior> profileBehaviorProvider) {
    return new GamePlayEndFragment_MembersInjector(presenterProvider, profileBehaviorProvider);
  }

  @Override
  public void injectMembers(GamePlayEndFragment instance) {
    // The presenter is set before the profile behavior. Each get() builds a new instance or
    // returns a cached one, depending on the provider passed in.
    injectPresenter(instance, presenterProvider.get());
    injectProfileBehavior(instance, profileBehaviorProvider.get());
  }

  public static void injectPresenter(GamePlayEndFragment instance, GamePlayEndPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProfileBehavior(GamePlayEndFragment instance,
      ProfileBehavior profileBehavior) {
    instance.profileBehavior = profileBehavior;
  }
}

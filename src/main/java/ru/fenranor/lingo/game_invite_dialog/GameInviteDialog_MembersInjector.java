/*
 * Sets the dialog's profile behavior field. injectMembers takes the value from a provider, while
 * the static injectProfileBehavior takes it directly and is the one the component calls. It writes
 * a package-private field, which is why it sits in the dialog's package.
 */
package ru.fenranor.lingo.game_invite_dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;

public final class GameInviteDialog_MembersInjector implements MembersInjector<GameInviteDialog> {
  private final Provider<ProfileBehavior> profileBehaviorProvider;

  public GameInviteDialog_MembersInjector(Provider<ProfileBehavior> profileBehaviorProvider) {
    this.profileBehaviorProvider = profileBehaviorProvider;
  }

  public static MembersInjector<GameInviteDialog> create(
      Provider<ProfileBehavior> profileBehaviorProvider) {
    return new GameInviteDialog_MembersInjector(profileBehaviorProvider);
  }

  @Override
  public void injectMembers(GameInviteDialog instance) {
    // Each call asks the provider for a value, so whether the dialog gets a fresh or a shared
    // instance depends on the provider passed in.
    injectProfileBehavior(instance, profileBehaviorProvider.get());
  }

  public static void injectProfileBehavior(GameInviteDialog instance,
      ProfileBehavior profileBehavior) {
    instance.profileBehavior = profileBehavior;
  }
}

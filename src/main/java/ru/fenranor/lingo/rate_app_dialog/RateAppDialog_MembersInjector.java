/*
 * Sets the presenter field of a RateAppDialog. injectMembers draws a new value from the provider
 * on each call, while the static injectPresenter writes a presenter it is given directly.
 */
package ru.fenranor.lingo.rate_app_dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateAppDialog_MembersInjector implements MembersInjector<RateAppDialog> {
  private final Provider<RateAppPresenter> presenterProvider;

  public RateAppDialog_MembersInjector(Provider<RateAppPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RateAppDialog> create(
      Provider<RateAppPresenter> presenterProvider) {
    return new RateAppDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RateAppDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RateAppDialog instance, RateAppPresenter presenter) {
    // A direct field write, which works because presenter is package-visible and this class shares
    // its package.
    instance.presenter = presenter;
  }
}

/*
 * Fills a SignInActivity's injectable fields from four providers. Settings is set through the base
 * activity's injector, then the presenter and the two named sign-in behaviors are set by static
 * setters here.
 */
package ru.fenranor.lingo.sign_in;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<SignInPresenter> presenterProvider;

  private final Provider<SignInBehavior> googleBehaviorProvider;

  private final Provider<SignInBehavior> facebookBehaviorProvider;

  /**
   * Google comes before Facebook in this constructor, although both share one type. If the two
   * were swapped, the code would still compile but would put each behavior in the other's field.
   */
  public SignInActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<SignInPresenter> presenterProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.googleBehaviorProvider = googleBehaviorProvider;
    this.facebookBehaviorProvider = facebookBehaviorProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<Settings> settingsProvider,
      Provider<SignInPresenter> presenterProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    return new SignInActivity_MembersInjector(
        settingsProvider, presenterProvider, googleBehaviorProvider, facebookBehaviorProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // The base class's Settings is injected first, then the fields declared on SignInActivity.
    // get() is called once per provider on each injectMembers call.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGoogleBehavior(instance, googleBehaviorProvider.get());
    injectFacebookBehavior(instance, facebookBehaviorProvider.get());
  }

  /**
   * These setters assign package-visible fields directly, so the fields on SignInActivity must
   * stay non-private.
   */
  public static void injectPresenter(SignInActivity instance, SignInPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The qualifier matches the one on googleBehavior, so the provider passed in must be bound to
   * "google_sign_in".
   */
  @Named("google_sign_in")
  public static void injectGoogleBehavior(
      SignInActivity instance, SignInBehavior googleBehavior) {
    instance.googleBehavior = googleBehavior;
  }

  @Named("facebook_sign_in")
  public static void injectFacebookBehavior(
      SignInActivity instance, SignInBehavior facebookBehavior) {
    instance.facebookBehavior = facebookBehavior;
  }
}

/*
 * Fills the injected fields of SignUpActivity: injectMembers takes one value from each of four
 * providers and writes it into the activity, starting with the Settings field that
 * BaseActivity_MembersInjector sets on the base class. The static inject methods assign single
 * fields directly, which works because those fields are package-private and this class sits in the
 * same package.
 */
package ru.fenranor.lingo.sign_up;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<SignUpPresenter> presenterProvider;

  private final Provider<SignInBehavior> googleBehaviorProvider;

  private final Provider<SignInBehavior> facebookBehaviorProvider;

  public SignUpActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<SignUpPresenter> presenterProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.googleBehaviorProvider = googleBehaviorProvider;
    this.facebookBehaviorProvider = facebookBehaviorProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<Settings> settingsProvider,
      Provider<SignUpPresenter> presenterProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    return new SignUpActivity_MembersInjector(settingsProvider, presenterProvider, googleBehaviorProvider, facebookBehaviorProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Base-class field first, then the subclass fields; each provider is queried once per
    // injection, so injecting the same activity twice may give it new objects.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGoogleBehavior(instance, googleBehaviorProvider.get());
    injectFacebookBehavior(instance, facebookBehaviorProvider.get());
  }

  public static void injectPresenter(SignUpActivity instance, SignUpPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Both behavior providers have the same type SignInBehavior, so only the qualifier tells Google
   * from Facebook; swapping the two providers passed to create would compile yet wire each button
   * to the other network.
   */
  @Named("google_sign_up")
  public static void injectGoogleBehavior(SignUpActivity instance,
      SignInBehavior googleBehavior) {
    instance.googleBehavior = googleBehavior;
  }

  @Named("facebook_sign_up")
  public static void injectFacebookBehavior(SignUpActivity instance,
      SignInBehavior facebookBehavior) {
    instance.facebookBehavior = facebookBehavior;
  }
}

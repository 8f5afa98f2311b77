/*
 * Fills the injected fields of an OnBoardingActivity. The settings field is set through the base
 * activity's injector, then the two named sign-in behaviors are set. Each injectMembers call pulls
 * one value from every provider in that order, so each activity gets whatever the providers return
 * at that moment. The static inject methods let other code set one field without building a whole
 * injector.
 */
package ru.fenranor.lingo.on_boarding_holder;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<Settings> settingsProvider;

  /**
   * Both behavior providers have the same type, so only their position in the constructor tells
   * them apart. Swapping the arguments would silently exchange the google and facebook fields.
   */
  private final Provider<SignInBehavior> googleBehaviorProvider;

  private final Provider<SignInBehavior> facebookBehaviorProvider;

  public OnBoardingActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.googleBehaviorProvider = googleBehaviorProvider;
    this.facebookBehaviorProvider = facebookBehaviorProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(Provider<Settings> settingsProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    return new OnBoardingActivity_MembersInjector(settingsProvider, googleBehaviorProvider, facebookBehaviorProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectGoogleBehavior(instance, googleBehaviorProvider.get());
    injectFacebookBehavior(instance, facebookBehaviorProvider.get());
  }

  @Named("google_sign_in")
  public static void injectGoogleBehavior(OnBoardingActivity instance,
      SignInBehavior googleBehavior) {
    instance.googleBehavior = googleBehavior;
  }

  @Named("facebook_sign_in")
  public static void injectFacebookBehavior(OnBoardingActivity instance,
      SignInBehavior facebookBehavior) {
    instance.facebookBehavior = facebookBehavior;
  }
}
